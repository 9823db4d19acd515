/*
 * Wraps the views of the persistent_bottom_sheet_shipping layout in one object whose final fields
 * give typed access to each of them. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or pass an already inflated root straight to bind. bind looks up
 * each required id below that root and passes the results to the private constructor. An instance
 * therefore exists only when every field holds a view; otherwise bind throws before any object is
 * built. Nothing is reassigned after construction, and the root LinearLayout is held twice:
 * privately for getRoot and publicly as persistentBottomSheetShipping.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references only and sets no listeners, text or adapters on any view. Keeping an instance
 * reachable keeps the whole inflated view tree reachable too.
 */
public final class PersistentBottomSheetShippingBinding implements ViewBinding {
  /**
   * Same object as persistentBottomSheetShipping, because bind casts the one root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matches the id R.id.Propina letter for letter, capital P included. A renamed layout id has to
   * be changed here, in the constructor and in bind together.
   */
  @NonNull
  public final TextView Propina;

  @NonNull
  public final MaterialCardView addProductBtn;

  @NonNull
  public final MaterialButton addToMoreProducts;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView ahorrotv;

  @NonNull
  public final ImageView arrowStatusIv;

  /**
   * Looked up by the underscore id avatar_chat. callBtn, chatContainerLl, containerAhorroCv,
   * containerRateCv, containerRetencionLl, productsExpandableLayout and resumenTv likewise come
   * from ids written with underscores, so for these views the field name and its id differ.
   */
  @NonNull
  public final ShapeableImageView avatarChat;

  @NonNull
  public final TextView boxAreaTv;

  @NonNull
  public final ImageView cajasIv;

  @NonNull
  public final MaterialCardView callBtn;

  @NonNull
  public final MaterialCardView chatBtn;

  @NonNull
  public final LinearLayout chatContainerLl;

  @NonNull
  public final LinearLayout checkoutContentLl;

  @NonNull
  public final TextView confirmNumberTv;

  @NonNull
  public final MaterialCardView containerAhorroCv;

  @NonNull
  public final MaterialCardView containerRateCv;

  @NonNull
  public final LinearLayout containerRetencionLl;

  @NonNull
  public final TextView costoEnviotv;

  @NonNull
  public final TextView dateScheduledTv;

  /**
   * delivered, delivering and picking each come as a BackLl, Ico, Iv, StrokeLl and Tv set. The
   * order group has BackLl, Ico and StrokeLl but no orderIv or plain orderTv.
   */
  @NonNull
  public final LinearLayout deliveredBackLl;

  @NonNull
  public final ImageView deliveredIco;

  @NonNull
  public final ImageView deliveredIv;

  @NonNull
  public final LinearLayout deliveredStrokeLl;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final LinearLayout deliveringBackLl;

  @NonNull
  public final ImageView deliveringIco;

  @NonNull
  public final ImageView deliveringIv;

  @NonNull
  public final LinearLayout deliveringStrokeLl;

  @NonNull
  public final TextView deliveringTv;

  @NonNull
  public final TextView descuentoAlsupertvship;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final LinearLayout headerStatusLl;

  @NonNull
  public final TextView messaeStatusTitleTv;

  @NonNull
  public final TextView messageStatusTv;

  @NonNull
  public final TextView montoRetenidotv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView moreProductsTrackingTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView namePickerTv;

  @NonNull
  public final LinearLayout orderBackLl;

  @NonNull
  public final TextView orderCodeConfirmTv;

  @NonNull
  public final ImageView orderIco;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final MaterialButton orderRateBtn;

  @NonNull
  public final LinearLayout orderStrokeLl;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the same object as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final LinearLayout persistentBottomSheetShipping;

  @NonNull
  public final LinearLayout pickingBackLl;

  @NonNull
  public final ImageView pickingIco;

  @NonNull
  public final ImageView pickingIv;

  @NonNull
  public final LinearLayout pickingStrokeLl;

  @NonNull
  public final TextView pickingTv;

  @NonNull
  public final LinearLayout productsExpandableLayout;

  /**
   * Only located here; nothing in this class gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView productsRv;

  @NonNull
  public final TextView puntosCanjeadosShipping;

  @NonNull
  public final TextView quantityProductTv;

  @NonNull
  public final ImageView reciverOrderIv;

  @NonNull
  public final TextView reciverOrderTv;

  @NonNull
  public final TextView resumenTv;

  @NonNull
  public final TextView retencionCopy;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView statusHeaderTv;

  @NonNull
  public final ShapeableImageView statusIco;

  @NonNull
  public final MaterialCardView statusSshopprCard;

  @NonNull
  public final TextView tituloPropina;

  @NonNull
  public final TextView totalCompratv;

  @NonNull
  public final TextView totalProd;

  @NonNull
  public final TextView tvTituloDescuentoAlSuper;

  @NonNull
  public final MaterialCardView userDateShopperCv;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   * Parameters are positional and many share a type, so if their order drifts from the call in
   * bind, two TextViews can swap fields with no compile error.
   */
  private PersistentBottomSheetShippingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Propina, @NonNull MaterialCardView addProductBtn,
      @NonNull MaterialButton addToMoreProducts, @NonNull TextView addressTv,
      @NonNull TextView ahorrotv, @NonNull ImageView arrowStatusIv,
      @NonNull ShapeableImageView avatarChat, @NonNull TextView boxAreaTv,
      @NonNull ImageView cajasIv, @NonNull MaterialCardView callBtn,
      @NonNull MaterialCardView chatBtn, @NonNull LinearLayout chatContainerLl,
      @NonNull LinearLayout checkoutContentLl, @NonNull TextView confirmNumberTv,
      @NonNull MaterialCardView containerAhorroCv, @NonNull MaterialCardView containerRateCv,
      @NonNull LinearLayout containerRetencionLl, @NonNull TextView costoEnviotv,
      @NonNull TextView dateScheduledTv, @NonNull LinearLayout deliveredBackLl,
      @NonNull ImageView deliveredIco, @NonNull ImageView deliveredIv,
      @NonNull LinearLayout deliveredStrokeLl, @NonNull TextView deliveredTv,
      @NonNull LinearLayout deliveringBackLl, @NonNull ImageView deliveringIco,
      @NonNull ImageView deliveringIv, @NonNull LinearLayout deliveringStrokeLl,
      @NonNull TextView deliveringTv, @NonNull TextView descuentoAlsupertvship,
      @NonNull LinearLayout expandableLayout, @NonNull LinearLayout headerStatusLl,
      @NonNull TextView messaeStatusTitleTv, @NonNull TextView messageStatusTv,
      @NonNull TextView montoRetenidotv, @NonNull LinearLayout moreLl,
      @NonNull TextView moreProductsTrackingTv, @NonNull TextView moreTv,
      @NonNull TextView namePickerTv, @NonNull LinearLayout orderBackLl,
      @NonNull TextView orderCodeConfirmTv, @NonNull ImageView orderIco,
      @NonNull TextView orderIdTv, @NonNull MaterialButton orderRateBtn,
      @NonNull LinearLayout orderStrokeLl, @NonNull LinearLayout persistentBottomSheetShipping,
      @NonNull LinearLayout pickingBackLl, @NonNull ImageView pickingIco,
      @NonNull ImageView pickingIv, @NonNull LinearLayout pickingStrokeLl,
      @NonNull TextView pickingTv, @NonNull LinearLayout productsExpandableLayout,
      @NonNull RecyclerView productsRv, @NonNull TextView puntosCanjeadosShipping,
      @NonNull TextView quantityProductTv, @NonNull ImageView reciverOrderIv,
      @NonNull TextView reciverOrderTv, @NonNull TextView resumenTv,
      @NonNull TextView retencionCopy, @NonNull MaterialCardView statusCard,
      @NonNull TextView statusHeaderTv, @NonNull ShapeableImageView statusIco,
      @NonNull MaterialCardView statusSshopprCard, @NonNull TextView tituloPropina,
      @NonNull TextView totalCompratv, @NonNull TextView totalProd,
      @NonNull TextView tvTituloDescuentoAlSuper, @NonNull MaterialCardView userDateShopperCv) {
    // rootView and persistentBottomSheetShipping receive the same LinearLayout from bind.
    this.rootView = rootView;
    this.Propina = Propina;
    this.addProductBtn = addProductBtn;
    this.addToMoreProducts = addToMoreProducts;
    this.addressTv = addressTv;
    this.ahorrotv = ahorrotv;
    this.arrowStatusIv = arrowStatusIv;
    this.avatarChat = avatarChat;
    this.boxAreaTv = boxAreaTv;
    this.cajasIv = cajasIv;
    this.callBtn = callBtn;
    this.chatBtn = chatBtn;
    this.chatContainerLl = chatContainerLl;
    this.checkoutContentLl = checkoutContentLl;
    this.confirmNumberTv = confirmNumberTv;
    this.containerAhorroCv = containerAhorroCv;
    this.containerRateCv = containerRateCv;
    this.containerRetencionLl = containerRetencionLl;
    this.costoEnviotv = costoEnviotv;
    this.dateScheduledTv = dateScheduledTv;
    this.deliveredBackLl = deliveredBackLl;
    this.deliveredIco = deliveredIco;
    this.deliveredIv = deliveredIv;
    this.deliveredStrokeLl = deliveredStrokeLl;
    this.deliveredTv = deliveredTv;
    this.deliveringBackLl = deliveringBackLl;
    this.deliveringIco = deliveringIco;
    this.deliveringIv = deliveringIv;
    this.deliveringStrokeLl = deliveringStrokeLl;
    this.deliveringTv = deliveringTv;
    this.descuentoAlsupertvship = descuentoAlsupertvship;
    this.expandableLayout = expandableLayout;
    this.headerStatusLl = headerStatusLl;
    this.messaeStatusTitleTv = messaeStatusTitleTv;
    this.messageStatusTv = messageStatusTv;
    this.montoRetenidotv = montoRetenidotv;
    this.moreLl = moreLl;
    this.moreProductsTrackingTv = moreProductsTrackingTv;
    this.moreTv = moreTv;
    this.namePickerTv = namePickerTv;
    this.orderBackLl = orderBackLl;
    this.orderCodeConfirmTv = orderCodeConfirmTv;
    this.orderIco = orderIco;
    this.orderIdTv = orderIdTv;
    this.orderRateBtn = orderRateBtn;
    this.orderStrokeLl = orderStrokeLl;
    this.persistentBottomSheetShipping = persistentBottomSheetShipping;
    this.pickingBackLl = pickingBackLl;
    this.pickingIco = pickingIco;
    this.pickingIv = pickingIv;
    this.pickingStrokeLl = pickingStrokeLl;
    this.pickingTv = pickingTv;
    this.productsExpandableLayout = productsExpandableLayout;
    this.productsRv = productsRv;
    this.puntosCanjeadosShipping = puntosCanjeadosShipping;
    this.quantityProductTv = quantityProductTv;
    this.reciverOrderIv = reciverOrderIv;
    this.reciverOrderTv = reciverOrderTv;
    this.resumenTv = resumenTv;
    this.retencionCopy = retencionCopy;
    this.statusCard = statusCard;
    this.statusHeaderTv = statusHeaderTv;
    this.statusIco = statusIco;
    this.statusSshopprCard = statusSshopprCard;
    this.tituloPropina = tituloPropina;
    this.totalCompratv = totalCompratv;
    this.totalProd = totalProd;
    this.tvTituloDescuentoAlSuper = tvTituloDescuentoAlSuper;
    this.userDateShopperCv = userDateShopperCv;
  }

  /**
   * Returns the top LinearLayout of the layout, the view to display or attach. The narrowed return
   * type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached. With
   * no parent at inflation time, it gets no LayoutParams from its layout_ attributes, and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static PersistentBottomSheetShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersistentBottomSheetShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater would return the parent rather than
    // the new root, and bind needs the root. The parent, when given, still supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.persistent_bottom_sheet_shipping, parent, false);
    // Attaching is done by hand after inflation. A true flag requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so a layout missing any required view fails here with bind's
    // exception. If attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * The given root must be the LinearLayout root of this layout, because it is cast twice.
   * findViewById searches the root and all its descendants, so ids nested at any depth are found,
   * and the first match wins if an id repeats.
   */
  @NonNull
  public static PersistentBottomSheetShippingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labelled block runs the lookups in a fixed order, and the success path returns from
    // inside it. The code after the block therefore runs only after a break, with id still holding
    // the id that was not found.
    missingId: {
      // Example: if the layout lacks Propina, id is set to R.id.Propina, the lookup returns null,
      // and the break skips every later check. The message then ends with that id's resource name.
      // Only the first absent view is reported, so a layout missing three views needs three rounds
      // to find them all.
      id = R.id.Propina;
      TextView Propina = rootView.findViewById(id);
      if (Propina == null) {
        break missingId;
      }

      // Each view repeats the same three steps: set id, look up, break on null. Setting id before
      // the lookup is what lets the error message name the right view.
      id = R.id.addProductBtn;
      MaterialCardView addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.addToMoreProducts;
      MaterialButton addToMoreProducts = rootView.findViewById(id);
      if (addToMoreProducts == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.ahorrotv;
      TextView ahorrotv = rootView.findViewById(id);
      if (ahorrotv == null) {
        break missingId;
      }

      id = R.id.arrowStatusIv;
      ImageView arrowStatusIv = rootView.findViewById(id);
      if (arrowStatusIv == null) {
        break missingId;
      }

      id = R.id.avatar_chat;
      // A view found under this id but of another class, such as a plain ImageView, fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      ShapeableImageView avatarChat = rootView.findViewById(id);
      if (avatarChat == null) {
        break missingId;
      }

      id = R.id.boxAreaTv;
      TextView boxAreaTv = rootView.findViewById(id);
      if (boxAreaTv == null) {
        break missingId;
      }

      id = R.id.cajasIv;
      ImageView cajasIv = rootView.findViewById(id);
      if (cajasIv == null) {
        break missingId;
      }

      id = R.id.call_btn;
      MaterialCardView callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      MaterialCardView chatBtn = rootView.findViewById(id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chat_container_ll;
      LinearLayout chatContainerLl = rootView.findViewById(id);
      if (chatContainerLl == null) {
        break missingId;
      }

      id = R.id.checkoutContentLl;
      LinearLayout checkoutContentLl = rootView.findViewById(id);
      if (checkoutContentLl == null) {
        break missingId;
      }

      id = R.id.confirmNumberTv;
      TextView confirmNumberTv = rootView.findViewById(id);
      if (confirmNumberTv == null) {
        break missingId;
      }

      // The type declared here has to match the layout's element. A container of a different class
      // would pass the null check yet throw on assignment.
      id = R.id.container_ahorro_cv;
      MaterialCardView containerAhorroCv = rootView.findViewById(id);
      if (containerAhorroCv == null) {
        break missingId;
      }

      id = R.id.container_rate_cv;
      MaterialCardView containerRateCv = rootView.findViewById(id);
      if (containerRateCv == null) {
        break missingId;
      }

      id = R.id.container_retencion_ll;
      LinearLayout containerRetencionLl = rootView.findViewById(id);
      if (containerRetencionLl == null) {
        break missingId;
      }

      id = R.id.costoEnviotv;
      TextView costoEnviotv = rootView.findViewById(id);
      if (costoEnviotv == null) {
        break missingId;
      }

      id = R.id.dateScheduledTv;
      TextView dateScheduledTv = rootView.findViewById(id);
      if (dateScheduledTv == null) {
        break missingId;
      }

      // The delivered group's five lookups run one after another, and each is required. Dropping
      // any of them from the layout makes bind throw, whether or not the screen ever shows that
      // view.
      id = R.id.deliveredBackLl;
      LinearLayout deliveredBackLl = rootView.findViewById(id);
      if (deliveredBackLl == null) {
        break missingId;
      }

      id = R.id.deliveredIco;
      ImageView deliveredIco = rootView.findViewById(id);
      if (deliveredIco == null) {
        break missingId;
      }

      id = R.id.deliveredIv;
      ImageView deliveredIv = rootView.findViewById(id);
      if (deliveredIv == null) {
        break missingId;
      }

      id = R.id.deliveredStrokeLl;
      LinearLayout deliveredStrokeLl = rootView.findViewById(id);
      if (deliveredStrokeLl == null) {
        break missingId;
      }

      id = R.id.deliveredTv;
      TextView deliveredTv = rootView.findViewById(id);
      if (deliveredTv == null) {
        break missingId;
      }

      id = R.id.deliveringBackLl;
      LinearLayout deliveringBackLl = rootView.findViewById(id);
      if (deliveringBackLl == null) {
        break missingId;
      }

      id = R.id.deliveringIco;
      ImageView deliveringIco = rootView.findViewById(id);
      if (deliveringIco == null) {
        break missingId;
      }

      id = R.id.deliveringIv;
      ImageView deliveringIv = rootView.findViewById(id);
      if (deliveringIv == null) {
        break missingId;
      }

      id = R.id.deliveringStrokeLl;
      LinearLayout deliveringStrokeLl = rootView.findViewById(id);
      if (deliveringStrokeLl == null) {
        break missingId;
      }

      id = R.id.deliveringTv;
      TextView deliveringTv = rootView.findViewById(id);
      if (deliveringTv == null) {
        break missingId;
      }

      // Most ids match their field names exactly, spelling and case included, as with
      // descuentoAlsupertvship and messaeStatusTitleTv. A layout that spells the id differently
      // leaves this lookup null.
      id = R.id.descuentoAlsupertvship;
      TextView descuentoAlsupertvship = rootView.findViewById(id);
      if (descuentoAlsupertvship == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      LinearLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.headerStatusLl;
      LinearLayout headerStatusLl = rootView.findViewById(id);
      if (headerStatusLl == null) {
        break missingId;
      }

      id = R.id.messaeStatusTitleTv;
      TextView messaeStatusTitleTv = rootView.findViewById(id);
      if (messaeStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.messageStatusTv;
      TextView messageStatusTv = rootView.findViewById(id);
      if (messageStatusTv == null) {
        break missingId;
      }

      id = R.id.montoRetenidotv;
      TextView montoRetenidotv = rootView.findViewById(id);
      if (montoRetenidotv == null) {
        break missingId;
      }

      id = R.id.moreLl;
      LinearLayout moreLl = rootView.findViewById(id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.moreProductsTrackingTv;
      TextView moreProductsTrackingTv = rootView.findViewById(id);
      if (moreProductsTrackingTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.namePickerTv;
      TextView namePickerTv = rootView.findViewById(id);
      if (namePickerTv == null) {
        break missingId;
      }

      id = R.id.orderBackLl;
      LinearLayout orderBackLl = rootView.findViewById(id);
      if (orderBackLl == null) {
        break missingId;
      }

      id = R.id.orderCodeConfirmTv;
      TextView orderCodeConfirmTv = rootView.findViewById(id);
      if (orderCodeConfirmTv == null) {
        break missingId;
      }

      id = R.id.orderIco;
      ImageView orderIco = rootView.findViewById(id);
      if (orderIco == null) {
        break missingId;
      }

      id = R.id.orderIdTv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.orderRateBtn;
      MaterialButton orderRateBtn = rootView.findViewById(id);
      if (orderRateBtn == null) {
        break missingId;
      }

      id = R.id.orderStrokeLl;
      LinearLayout orderStrokeLl = rootView.findViewById(id);
      if (orderStrokeLl == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast directly. A root that is not a
      // LinearLayout throws ClassCastException here, but only once every lookup above has
      // succeeded; an earlier missing view yields the missing-view message instead.
      LinearLayout persistentBottomSheetShipping = (LinearLayout) rootView;

      id = R.id.pickingBackLl;
      LinearLayout pickingBackLl = rootView.findViewById(id);
      if (pickingBackLl == null) {
        break missingId;
      }

      id = R.id.pickingIco;
      ImageView pickingIco = rootView.findViewById(id);
      if (pickingIco == null) {
        break missingId;
      }

      id = R.id.pickingIv;
      ImageView pickingIv = rootView.findViewById(id);
      if (pickingIv == null) {
        break missingId;
      }

      id = R.id.pickingStrokeLl;
      LinearLayout pickingStrokeLl = rootView.findViewById(id);
      if (pickingStrokeLl == null) {
        break missingId;
      }

      id = R.id.pickingTv;
      TextView pickingTv = rootView.findViewById(id);
      if (pickingTv == null) {
        break missingId;
      }

      // The id mixes underscores and a capital L as products_expandable_Layout. A layout that
      // writes it any other way leaves this lookup null.
      id = R.id.products_expandable_Layout;
      LinearLayout productsExpandableLayout = rootView.findViewById(id);
      if (productsExpandableLayout == null) {
        break missingId;
      }

      id = R.id.productsRv;
      RecyclerView productsRv = rootView.findViewById(id);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.puntosCanjeadosShipping;
      TextView puntosCanjeadosShipping = rootView.findViewById(id);
      if (puntosCanjeadosShipping == null) {
        break missingId;
      }

      id = R.id.quantityProductTv;
      TextView quantityProductTv = rootView.findViewById(id);
      if (quantityProductTv == null) {
        break missingId;
      }

      id = R.id.reciverOrderIv;
      ImageView reciverOrderIv = rootView.findViewById(id);
      if (reciverOrderIv == null) {
        break missingId;
      }

      id = R.id.reciverOrderTv;
      TextView reciverOrderTv = rootView.findViewById(id);
      if (reciverOrderTv == null) {
        break missingId;
      }

      id = R.id.resumen_tv;
      TextView resumenTv = rootView.findViewById(id);
      if (resumenTv == null) {
        break missingId;
      }

      id = R.id.retencionCopy;
      TextView retencionCopy = rootView.findViewById(id);
      if (retencionCopy == null) {
        break missingId;
      }

      // Lookups after the root cast still search the same rootView; the cast does not change where
      // the search starts.
      id = R.id.statusCard;
      MaterialCardView statusCard = rootView.findViewById(id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.statusHeaderTv;
      TextView statusHeaderTv = rootView.findViewById(id);
      if (statusHeaderTv == null) {
        break missingId;
      }

      id = R.id.statusIco;
      ShapeableImageView statusIco = rootView.findViewById(id);
      if (statusIco == null) {
        break missingId;
      }

      id = R.id.statusSshopprCard;
      MaterialCardView statusSshopprCard = rootView.findViewById(id);
      if (statusSshopprCard == null) {
        break missingId;
      }

      id = R.id.tituloPropina;
      TextView tituloPropina = rootView.findViewById(id);
      if (tituloPropina == null) {
        break missingId;
      }

      id = R.id.totalCompratv;
      TextView totalCompratv = rootView.findViewById(id);
      if (totalCompratv == null) {
        break missingId;
      }

      id = R.id.totalProd;
      TextView totalProd = rootView.findViewById(id);
      if (totalProd == null) {
        break missingId;
      }

      id = R.id.tvTituloDescuentoAlSuper;
      TextView tvTituloDescuentoAlSuper = rootView.findViewById(id);
      if (tvTituloDescuentoAlSuper == null) {
        break missingId;
      }

      // Last check; reaching the return below means none of the lookups broke out.
      id = R.id.userDateShopperCv;
      MaterialCardView userDateShopperCv = rootView.findViewById(id);
      if (userDateShopperCv == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order. The root is cast once more
      // and appears twice, as rootView and as persistentBottomSheetShipping.
      return new PersistentBottomSheetShippingBinding((LinearLayout) rootView, Propina,
          addProductBtn, addToMoreProducts, addressTv, ahorrotv, arrowStatusIv, avatarChat,
          boxAreaTv, cajasIv, callBtn, chatBtn, chatContainerLl, checkoutContentLl, confirmNumberTv,
          containerAhorroCv, containerRateCv, containerRetencionLl, costoEnviotv, dateScheduledTv,
          deliveredBackLl, deliveredIco, deliveredIv, deliveredStrokeLl, deliveredTv,
          deliveringBackLl, deliveringIco, deliveringIv, deliveringStrokeLl, deliveringTv,
          descuentoAlsupertvship, expandableLayout, headerStatusLl, messaeStatusTitleTv,
          messageStatusTv, montoRetenidotv, moreLl, moreProductsTrackingTv, moreTv, namePickerTv,
          orderBackLl, orderCodeConfirmTv, orderIco, orderIdTv, orderRateBtn, orderStrokeLl,
          persistentBottomSheetShipping, pickingBackLl, pickingIco, pickingIv, pickingStrokeLl,
          pickingTv, productsExpandableLayout, productsRv, puntosCanjeadosShipping,
          quantityProductTv, reciverOrderIv, reciverOrderTv, resumenTv, retencionCopy, statusCard,
          statusHeaderTv, statusIco, statusSshopprCard, tituloPropina, totalCompratv, totalProd,
          tvTituloDescuentoAlSuper, userDateShopperCv);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than a bare integer. The lookup uses the resources reached through the root
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing name is appended to a fixed prefix, and the failure surfaces during bind itself,
    // before any caller receives a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
