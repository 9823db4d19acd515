/*
 * Holds typed references to the offers screen's views (the cardFiler card, four LinearLayout
 * containers and the offersRv list) under a RelativeLayout root. Either inflate method builds the
 * tree from the activity_offers layout and hands its root to bind. bind looks up each view in
 * field order and passes them to the private constructor only when none is missing; otherwise it
 * throws with the missing ID's resource name. Nothing here changes any view's state, so showing,
 * hiding and filling the views is left to callers.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityOffersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView cardFiler;

    /**
     * containerProgressBar, emptyCarrouselLl and resultLl are bound as plain groups; which of them
     * is visible depends on the layout defaults and on whatever callers set later.
     */
    @NonNull
    public final LinearLayout containerProgressBar;

    @NonNull
    public final LinearLayout emptyCarrouselLl;

    @NonNull
    public final LinearLayout filterLl;

    @NonNull
    public final RecyclerView offersRv;

    @NonNull
    public final LinearLayout resultLl;

    private ActivityOffersBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView cardFiler, @NonNull LinearLayout containerProgressBar,
            @NonNull LinearLayout emptyCarrouselLl, @NonNull LinearLayout filterLl,
            @NonNull RecyclerView offersRv, @NonNull LinearLayout resultLl) {
        this.rootView = rootView;
        this.cardFiler = cardFiler;
        this.containerProgressBar = containerProgressBar;
        this.emptyCarrouselLl = emptyCarrouselLl;
        this.filterLl = filterLl;
        this.offersRv = offersRv;
        this.resultLl = resultLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root gets no layout parameters from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.activity_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOffersBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Example: if filter_ll is missing, id holds R.id.filter_ll when the block is left,
        // offers_rv and result_ll are never searched, and the message names filter_ll.
        missingId: {
            id = R.id.card_filer;
            MaterialCardView cardFiler = rootView.findViewById(id);
            if (cardFiler == null) {
                break missingId;
            }

            id = R.id.container_progress_bar;
            LinearLayout containerProgressBar = rootView.findViewById(id);
            if (containerProgressBar == null) {
                break missingId;
            }

            id = R.id.empty_carrousel_ll;
            LinearLayout emptyCarrouselLl = rootView.findViewById(id);
            if (emptyCarrouselLl == null) {
                break missingId;
            }

            id = R.id.filter_ll;
            LinearLayout filterLl = rootView.findViewById(id);
            if (filterLl == null) {
                break missingId;
            }

            id = R.id.offers_rv;
            RecyclerView offersRv = rootView.findViewById(id);
            if (offersRv == null) {
                break missingId;
            }

            id = R.id.result_ll;
            LinearLayout resultLl = rootView.findViewById(id);
            if (resultLl == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view; the cast fails with
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityOffersBinding((RelativeLayout) rootView, cardFiler,
                    containerProgressBar, emptyCarrouselLl, filterLl, offersRv, resultLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
