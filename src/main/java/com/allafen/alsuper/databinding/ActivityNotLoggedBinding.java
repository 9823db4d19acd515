/*
 * Binds the not-logged screen layout: it locates a card, two buttons and two text views beneath a
 * RelativeLayout root and keeps them in final fields. The inflate methods create the view tree
 * from activity_not_logged and pass its root to bind. bind checks each lookup in order, then
 * either builds the object through the private constructor or throws a NullPointerException that
 * names the first missing ID.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, so every field below is non-null once a caller holds one.
 */
public final class ActivityNotLoggedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView containerCardNotlogged;

    @NonNull
    public final MaterialButton loginLogoutBtn;

    @NonNull
    public final MaterialButton registerLogoutBtn;

    /**
     * textView17 and textView18 keep the layout's ID names unchanged; nothing in this class sets
     * their text.
     */
    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    private ActivityNotLoggedBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView containerCardNotlogged,
            @NonNull MaterialButton loginLogoutBtn,
            @NonNull MaterialButton registerLogoutBtn, @NonNull TextView textView17,
            @NonNull TextView textView18) {
        this.rootView = rootView;
        this.containerCardNotlogged = containerCardNotlogged;
        this.loginLogoutBtn = loginLogoutBtn;
        this.registerLogoutBtn = registerLogoutBtn;
        this.textView17 = textView17;
        this.textView18 = textView18;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotLoggedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotLoggedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root rather than parent; the
        // attach, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_not_logged, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotLoggedBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Example: if register_logout_btn is absent, the break at that step leaves id equal to
        // R.id.register_logout_btn, the two text-view lookups are skipped, and the exception names
        // register_logout_btn.
        missingId: {
            id = R.id.container_card_notlogged;
            MaterialCardView containerCardNotlogged = rootView.findViewById(id);
            if (containerCardNotlogged == null) {
                break missingId;
            }

            id = R.id.login_logout_btn;
            MaterialButton loginLogoutBtn = rootView.findViewById(id);
            if (loginLogoutBtn == null) {
                break missingId;
            }

            id = R.id.register_logout_btn;
            MaterialButton registerLogoutBtn = rootView.findViewById(id);
            if (registerLogoutBtn == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = rootView.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = rootView.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type fails here with ClassCastException.
            return new ActivityNotLoggedBinding((RelativeLayout) rootView, containerCardNotlogged,
                    loginLogoutBtn, registerLogoutBtn, textView17, textView18);
        }
        // getResourceName yields the full package-qualified name for the message; this line is
        // reached only after a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
