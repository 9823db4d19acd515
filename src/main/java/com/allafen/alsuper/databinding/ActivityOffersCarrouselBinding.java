/*
 * Binds the offers carousel layout, whose root holds an included sub-layout and the
 * offersCarrouselRv list. bind first finds the included view and hands it to
 * ContainerSearchBinding.bind, which gives that sub-layout its own typed binding, and then finds
 * the list. The resulting object exposes the nested binding as filterInclude rather than as a raw
 * View, so callers reach the included views through it.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;

public final class ActivityOffersCarrouselBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding object rather than a view; it was built from the view found under
     * filter_include.
     */
    @NonNull
    public final ContainerSearchBinding filterInclude;

    @NonNull
    public final RecyclerView offersCarrouselRv;

    private ActivityOffersCarrouselBinding(@NonNull RelativeLayout rootView,
            @NonNull ContainerSearchBinding filterInclude,
            @NonNull RecyclerView offersCarrouselRv) {
        this.rootView = rootView;
        this.filterInclude = filterInclude;
        this.offersCarrouselRv = offersCarrouselRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOffersCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOffersCarrouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offers_carrousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOffersCarrouselBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.filter_include;
            // Fetched as a plain View because only the nested bind needs its children; a null here
            // breaks out before the nested bind is attempted.
            View filterInclude = rootView.findViewById(id);
            if (filterInclude == null) {
                break missingId;
            }
            // Runs before offers_carrousel_rv is checked, so any exception thrown by the nested
            // bind propagates first and this class's missing-ID error is never reached.
            ContainerSearchBinding binding_filterInclude = ContainerSearchBinding.bind(filterInclude);

            id = R.id.offers_carrousel_rv;
            RecyclerView offersCarrouselRv = rootView.findViewById(id);
            if (offersCarrouselRv == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // RelativeLayout.
            return new ActivityOffersCarrouselBinding((RelativeLayout) rootView,
                    binding_filterInclude, offersCarrouselRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
