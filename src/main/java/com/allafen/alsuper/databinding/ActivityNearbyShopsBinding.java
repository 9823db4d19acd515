/*
 * Wraps the inflated nearby-shops layout in an object that holds a typed, non-null reference to
 * each of twenty-two named views plus the root. Callers get an instance in one of two ways: from
 * one of the two inflate methods, which build the view tree and then delegate to bind, or by
 * calling bind directly on an existing tree. Within this class, bind is the only place where views
 * are located and checked. The private constructor only stores what bind found, so a returned
 * object never has a missing field. If any required view is absent, no object is created and a
 * NullPointerException names the first missing ID.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * concrete layout class it holds.
 */
public final class ActivityNearbyShopsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same View that was passed to bind,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields are final and set once in the constructor, so holding a binding is enough
     * to reach any of these views for the life of the object without further lookups.
     */
    @NonNull
    public final MaterialButton addAddresBtn;

    @NonNull
    public final MaterialCardView autocompleteCard;

    @NonNull
    public final MaterialCardView containerAddAddresBtn;

    @NonNull
    public final MaterialCardView containerAlsuperCard;

    @NonNull
    public final MaterialCardView containerAlsuperCardPlus;

    @NonNull
    public final LinearLayout containerContinueNearbyLl;

    @NonNull
    public final MaterialCardView containerFreshMarketCard;

    @NonNull
    public final MaterialCardView containerPickupCard;

    @NonNull
    public final MaterialCardView containerPickupStoreCard;

    @NonNull
    public final LinearLayout containerSelectedAddress;

    /**
     * containerSelectedAddress and containerSelectedStore are bound as plain LinearLayout groups;
     * nothing here sets their visibility or content, so their initial state comes entirely from
     * the layout file.
     */
    @NonNull
    public final LinearLayout containerSelectedStore;

    @NonNull
    public final LinearLayout emptyStoreLl;

    @NonNull
    public final LinearLayout headerShopLl;

    @NonNull
    public final LinearLayout homeDeliveryLl;

    @NonNull
    public final MaterialButton nextBtn;

    /**
     * orderTypeRv and rvAddress are bare lists at this point: bind attaches no adapter or layout
     * manager to either, so the caller must supply both.
     */
    @NonNull
    public final RecyclerView orderTypeRv;

    @NonNull
    public final RecyclerView rvAddress;

    @NonNull
    public final NestedScrollView scrollNearby;

    @NonNull
    public final TextView stepTheeTv;

    @NonNull
    public final LinearLayout storeLl;

    @NonNull
    public final TextView textDelivery;

    @NonNull
    public final TextView textPickUp;

    /**
     * Private so that only bind, after every lookup has succeeded, can create an instance; the
     * argument order must match the order in which bind passes the found views.
     */
    private ActivityNearbyShopsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton addAddresBtn, @NonNull MaterialCardView autocompleteCard,
            @NonNull MaterialCardView containerAddAddresBtn,
            @NonNull MaterialCardView containerAlsuperCard,
            @NonNull MaterialCardView containerAlsuperCardPlus,
            @NonNull LinearLayout containerContinueNearbyLl,
            @NonNull MaterialCardView containerFreshMarketCard,
            @NonNull MaterialCardView containerPickupCard,
            @NonNull MaterialCardView containerPickupStoreCard,
            @NonNull LinearLayout containerSelectedAddress,
            @NonNull LinearLayout containerSelectedStore, @NonNull LinearLayout emptyStoreLl,
            @NonNull LinearLayout headerShopLl, @NonNull LinearLayout homeDeliveryLl,
            @NonNull MaterialButton nextBtn, @NonNull RecyclerView orderTypeRv,
            @NonNull RecyclerView rvAddress, @NonNull NestedScrollView scrollNearby,
            @NonNull TextView stepTheeTv, @NonNull LinearLayout storeLl,
            @NonNull TextView textDelivery, @NonNull TextView textPickUp) {
        this.rootView = rootView;
        this.addAddresBtn = addAddresBtn;
        this.autocompleteCard = autocompleteCard;
        this.containerAddAddresBtn = containerAddAddresBtn;
        this.containerAlsuperCard = containerAlsuperCard;
        this.containerAlsuperCardPlus = containerAlsuperCardPlus;
        this.containerContinueNearbyLl = containerContinueNearbyLl;
        this.containerFreshMarketCard = containerFreshMarketCard;
        this.containerPickupCard = containerPickupCard;
        this.containerPickupStoreCard = containerPickupStoreCard;
        this.containerSelectedAddress = containerSelectedAddress;
        this.containerSelectedStore = containerSelectedStore;
        this.emptyStoreLl = emptyStoreLl;
        this.headerShopLl = headerShopLl;
        this.homeDeliveryLl = homeDeliveryLl;
        this.nextBtn = nextBtn;
        this.orderTypeRv = orderTypeRv;
        this.rvAddress = rvAddress;
        this.scrollNearby = scrollNearby;
        this.stepTheeTv = stepTheeTv;
        this.storeLl = storeLl;
        this.textDelivery = textDelivery;
        this.textPickUp = textPickUp;
    }

    /**
     * Returns the top-level RelativeLayout of the layout, the view to hand to a window or parent
     * container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent and no attaching, so the root element's layout
     * attributes have no container to build layout parameters from until the caller adds the root
     * somewhere.
     */
    @NonNull
    public static ActivityNearbyShopsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNearbyShopsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. Passing parent still lets
        // the inflater build layout parameters for the root, and the inflater then returns the
        // layout root itself rather than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_nearby_shops, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so in that case the returned object's root is already
        // a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNearbyShopsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block: each failed lookup breaks out of it, skips the constructor call and falls
        // through to the error path, with id still holding the ID that failed.
        missingId: {
            // id is reassigned before every lookup so it always names the most recent attempt; the
            // error message after the block depends on this.
            id = R.id.add_addres_btn;
            // findViewById searches rootView and its descendants. The typed assignment means a
            // view that has this ID but an incompatible class fails here with ClassCastException
            // instead of being reported as missing.
            MaterialButton addAddresBtn = rootView.findViewById(id);
            if (addAddresBtn == null) {
                break missingId;
            }

            id = R.id.autocompleteCard;
            MaterialCardView autocompleteCard = rootView.findViewById(id);
            if (autocompleteCard == null) {
                break missingId;
            }

            id = R.id.container_add_addres_btn;
            MaterialCardView containerAddAddresBtn = rootView.findViewById(id);
            if (containerAddAddresBtn == null) {
                break missingId;
            }

            id = R.id.container_alsuper_card;
            MaterialCardView containerAlsuperCard = rootView.findViewById(id);
            if (containerAlsuperCard == null) {
                break missingId;
            }

            id = R.id.container_alsuper_card_plus;
            MaterialCardView containerAlsuperCardPlus = rootView.findViewById(id);
            if (containerAlsuperCardPlus == null) {
                break missingId;
            }

            id = R.id.container_continue_nearby_ll;
            LinearLayout containerContinueNearbyLl = rootView.findViewById(id);
            if (containerContinueNearbyLl == null) {
                break missingId;
            }

            id = R.id.container_fresh_market_card;
            MaterialCardView containerFreshMarketCard = rootView.findViewById(id);
            if (containerFreshMarketCard == null) {
                break missingId;
            }

            id = R.id.container_pickup_card;
            MaterialCardView containerPickupCard = rootView.findViewById(id);
            if (containerPickupCard == null) {
                break missingId;
            }

            id = R.id.container_pickup_store_card;
            MaterialCardView containerPickupStoreCard = rootView.findViewById(id);
            if (containerPickupStoreCard == null) {
                break missingId;
            }

            id = R.id.container_selected_address;
            LinearLayout containerSelectedAddress = rootView.findViewById(id);
            if (containerSelectedAddress == null) {
                break missingId;
            }

            id = R.id.container_selected_store;
            LinearLayout containerSelectedStore = rootView.findViewById(id);
            if (containerSelectedStore == null) {
                break missingId;
            }

            id = R.id.empty_store_ll;
            LinearLayout emptyStoreLl = rootView.findViewById(id);
            if (emptyStoreLl == null) {
                break missingId;
            }

            id = R.id.header_shop_ll;
            LinearLayout headerShopLl = rootView.findViewById(id);
            if (headerShopLl == null) {
                break missingId;
            }

            id = R.id.home_delivery_ll;
            LinearLayout homeDeliveryLl = rootView.findViewById(id);
            if (homeDeliveryLl == null) {
                break missingId;
            }

            id = R.id.next_btn;
            MaterialButton nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.order_type_rv;
            RecyclerView orderTypeRv = rootView.findViewById(id);
            if (orderTypeRv == null) {
                break missingId;
            }

            // Example: if the layout lacks rv_address but has every earlier view, the break here
            // leaves id equal to R.id.rv_address, the remaining five lookups never run, and the
            // exception names rv_address.
            id = R.id.rv_address;
            RecyclerView rvAddress = rootView.findViewById(id);
            if (rvAddress == null) {
                break missingId;
            }

            id = R.id.scroll_nearby;
            NestedScrollView scrollNearby = rootView.findViewById(id);
            if (scrollNearby == null) {
                break missingId;
            }

            id = R.id.step_thee_tv;
            TextView stepTheeTv = rootView.findViewById(id);
            if (stepTheeTv == null) {
                break missingId;
            }

            id = R.id.store_ll;
            LinearLayout storeLl = rootView.findViewById(id);
            if (storeLl == null) {
                break missingId;
            }

            id = R.id.text_delivery;
            TextView textDelivery = rootView.findViewById(id);
            if (textDelivery == null) {
                break missingId;
            }

            id = R.id.text_pick_up;
            TextView textPickUp = rootView.findViewById(id);
            if (textPickUp == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view; the cast requires the
            // layout's root element to be a RelativeLayout, and any other root type throws
            // ClassCastException here.
            return new ActivityNearbyShopsBinding((RelativeLayout) rootView, addAddresBtn,
                    autocompleteCard, containerAddAddresBtn, containerAlsuperCard,
                    containerAlsuperCardPlus, containerContinueNearbyLl, containerFreshMarketCard,
                    containerPickupCard, containerPickupStoreCard, containerSelectedAddress,
                    containerSelectedStore, emptyStoreLl, headerShopLl, homeDeliveryLl, nextBtn,
                    orderTypeRv, rvAddress, scrollNearby, stepTheeTv, storeLl, textDelivery,
                    textPickUp);
        }
        // Turns the numeric ID into its full resource name (package, type and entry) so the
        // message is readable; this line runs only after a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so that a layout lacking a required view fails immediately, rather
        // than producing a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
