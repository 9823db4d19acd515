/*
 * Binds the product-detail screen's views to typed, final fields. Each inflate overload inflates
 * activity_detail_product and then calls bind. bind looks up forty IDs in alphabetical order: two
 * of them are divider includes, wrapped as DividerLayoutBinding, and the rest are widgets. Only
 * when every lookup succeeds does bind call the private constructor, so a returned instance never
 * holds a missing view. The first absent ID stops the process with a NullPointerException that
 * names it.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allafen.alsuper.Common.Helper.CounterView;
import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ortiz.touchview.TouchImageView;

public final class ActivityDetailProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNoteTv;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final ImageView addToListIv;

  @NonNull
  public final Spinner applySpinner;

  @NonNull
  public final MaterialCardView cardDescription;

  @NonNull
  public final LinearLayout charLl;

  @NonNull
  public final DividerLayoutBinding charSeparator;

  @NonNull
  public final TextView characteristcsTxt;

  @NonNull
  public final LinearLayout containerAddBtn;

  @NonNull
  public final LinearLayout containerApplyLl;

  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final LinearLayout containerEquivalencesLl;

  @NonNull
  public final LinearLayout containerPieceGrammageLl;

  @NonNull
  public final LinearLayout containerPieceLl;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final LinearLayout descrLl;

  @NonNull
  public final DividerLayoutBinding descriptSeparator;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final MaterialCardView equivalenceContainerCard;

  @NonNull
  public final TextView equivalenceProductPriceTv;

  @NonNull
  public final TextView equivalenceProductTv;

  @NonNull
  public final TextView equivalenceTv;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final AppCompatCheckBox likeCheckbox;

  @NonNull
  public final TextView nameProductTv;

  @NonNull
  public final MaterialCardView percentageContainerCard;

  @NonNull
  public final TextView percentageTv;

  @NonNull
  public final MaterialButton pesoBtn;

  @NonNull
  public final CounterView pieceCounterview;

  @NonNull
  public final CounterView pieceGrammageCounterview;

  @NonNull
  public final MaterialButton piecesBtn;

  @NonNull
  public final TextView priceProductTv;

  @NonNull
  public final TouchImageView productIv;

  @NonNull
  public final TextView regularPriceTv;

  @NonNull
  public final TextView secondFormatTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final MaterialCardView smartOfferCard;

  @NonNull
  public final TextView smartOfferTv;

  @NonNull
  public final RecyclerView suggestRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded. Its
   * arguments follow the same alphabetical ID order used in bind.
   */
  private ActivityDetailProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addNoteTv, @NonNull MaterialButton addProductBtn,
      @NonNull ImageView addToListIv, @NonNull Spinner applySpinner,
      @NonNull MaterialCardView cardDescription, @NonNull LinearLayout charLl,
      @NonNull DividerLayoutBinding charSeparator, @NonNull TextView characteristcsTxt,
      @NonNull LinearLayout containerAddBtn, @NonNull LinearLayout containerApplyLl,
      @NonNull LinearLayout containerDetail, @NonNull LinearLayout containerEquivalencesLl,
      @NonNull LinearLayout containerPieceGrammageLl, @NonNull LinearLayout containerPieceLl,
      @NonNull TextView descTxt, @NonNull LinearLayout descrLl,
      @NonNull DividerLayoutBinding descriptSeparator, @NonNull TextView descriptionTxt,
      @NonNull MaterialCardView equivalenceContainerCard,
      @NonNull TextView equivalenceProductPriceTv, @NonNull TextView equivalenceProductTv,
      @NonNull TextView equivalenceTv, @NonNull TextView formatTv,
      @NonNull AppCompatCheckBox likeCheckbox, @NonNull TextView nameProductTv,
      @NonNull MaterialCardView percentageContainerCard, @NonNull TextView percentageTv,
      @NonNull MaterialButton pesoBtn, @NonNull CounterView pieceCounterview,
      @NonNull CounterView pieceGrammageCounterview, @NonNull MaterialButton piecesBtn,
      @NonNull TextView priceProductTv, @NonNull TouchImageView productIv,
      @NonNull TextView regularPriceTv, @NonNull TextView secondFormatTv, @NonNull ImageView shareIv,
      @NonNull MaterialCardView smartOfferCard, @NonNull TextView smartOfferTv,
      @NonNull RecyclerView suggestRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNoteTv = addNoteTv;
    this.addProductBtn = addProductBtn;
    this.addToListIv = addToListIv;
    this.applySpinner = applySpinner;
    this.cardDescription = cardDescription;
    this.charLl = charLl;
    this.charSeparator = charSeparator;
    this.characteristcsTxt = characteristcsTxt;
    this.containerAddBtn = containerAddBtn;
    this.containerApplyLl = containerApplyLl;
    this.containerDetail = containerDetail;
    this.containerEquivalencesLl = containerEquivalencesLl;
    this.containerPieceGrammageLl = containerPieceGrammageLl;
    this.containerPieceLl = containerPieceLl;
    this.descTxt = descTxt;
    this.descrLl = descrLl;
    this.descriptSeparator = descriptSeparator;
    this.descriptionTxt = descriptionTxt;
    this.equivalenceContainerCard = equivalenceContainerCard;
    this.equivalenceProductPriceTv = equivalenceProductPriceTv;
    this.equivalenceProductTv = equivalenceProductTv;
    this.equivalenceTv = equivalenceTv;
    this.formatTv = formatTv;
    this.likeCheckbox = likeCheckbox;
    this.nameProductTv = nameProductTv;
    this.percentageContainerCard = percentageContainerCard;
    this.percentageTv = percentageTv;
    this.pesoBtn = pesoBtn;
    this.pieceCounterview = pieceCounterview;
    this.pieceGrammageCounterview = pieceGrammageCounterview;
    this.piecesBtn = piecesBtn;
    this.priceProductTv = priceProductTv;
    this.productIv = productIv;
    this.regularPriceTv = regularPriceTv;
    this.secondFormatTv = secondFormatTv;
    this.shareIv = shareIv;
    this.smartOfferCard = smartOfferCard;
    this.smartOfferTv = smartOfferTv;
    this.suggestRv = suggestRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root instead of the
    // parent. Attaching is then handled separately below.
    View root = inflater.inflate(R.layout.activity_detail_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so every lookup searches only this
    // layout's view tree.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order and stop at the first miss. For example, with both
      // apply_spinner and toolbar absent, id still holds R.id.apply_spinner when the block is
      // left, so only that ID is reported.
      id = R.id.add_note_tv;
      // findViewById searches rootView and all its descendants and is generic. A view of an
      // unrelated class under this ID therefore fails with ClassCastException instead of yielding
      // null.
      TextView addNoteTv = rootView.findViewById(id);
      if (addNoteTv == null) {
        break missingId;
      }

      id = R.id.add_product_btn;
      MaterialButton addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.add_to_list_iv;
      ImageView addToListIv = rootView.findViewById(id);
      if (addToListIv == null) {
        break missingId;
      }

      id = R.id.apply_spinner;
      Spinner applySpinner = rootView.findViewById(id);
      if (applySpinner == null) {
        break missingId;
      }

      id = R.id.card_description;
      MaterialCardView cardDescription = rootView.findViewById(id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.char_ll;
      LinearLayout charLl = rootView.findViewById(id);
      if (charLl == null) {
        break missingId;
      }

      id = R.id.char_separator;
      // Fetched as a plain View because it is the root of an included divider layout; it is
      // wrapped right after the null check.
      View charSeparator = rootView.findViewById(id);
      if (charSeparator == null) {
        break missingId;
      }
      // The constructor receives this wrapper, not the raw View, so callers reach the divider's
      // children through charSeparator.
      DividerLayoutBinding binding_charSeparator = DividerLayoutBinding.bind(charSeparator);

      id = R.id.characteristcs_txt;
      TextView characteristcsTxt = rootView.findViewById(id);
      if (characteristcsTxt == null) {
        break missingId;
      }

      id = R.id.container_add_btn;
      LinearLayout containerAddBtn = rootView.findViewById(id);
      if (containerAddBtn == null) {
        break missingId;
      }

      id = R.id.container_apply_ll;
      LinearLayout containerApplyLl = rootView.findViewById(id);
      if (containerApplyLl == null) {
        break missingId;
      }

      id = R.id.container_detail;
      LinearLayout containerDetail = rootView.findViewById(id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.container_equivalences_ll;
      LinearLayout containerEquivalencesLl = rootView.findViewById(id);
      if (containerEquivalencesLl == null) {
        break missingId;
      }

      id = R.id.container_piece_grammage_ll;
      LinearLayout containerPieceGrammageLl = rootView.findViewById(id);
      if (containerPieceGrammageLl == null) {
        break missingId;
      }

      id = R.id.container_piece_ll;
      LinearLayout containerPieceLl = rootView.findViewById(id);
      if (containerPieceLl == null) {
        break missingId;
      }

      id = R.id.desc_txt;
      TextView descTxt = rootView.findViewById(id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.descr_ll;
      LinearLayout descrLl = rootView.findViewById(id);
      if (descrLl == null) {
        break missingId;
      }

      id = R.id.descript_separator;
      View descriptSeparator = rootView.findViewById(id);
      if (descriptSeparator == null) {
        break missingId;
      }
      // Built the same way as binding_charSeparator, from its own include's root view.
      DividerLayoutBinding binding_descriptSeparator = DividerLayoutBinding.bind(descriptSeparator);

      id = R.id.description_txt;
      TextView descriptionTxt = rootView.findViewById(id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.equivalence_container_card;
      MaterialCardView equivalenceContainerCard = rootView.findViewById(id);
      if (equivalenceContainerCard == null) {
        break missingId;
      }

      id = R.id.equivalence_product_price_tv;
      TextView equivalenceProductPriceTv = rootView.findViewById(id);
      if (equivalenceProductPriceTv == null) {
        break missingId;
      }

      id = R.id.equivalence_product_tv;
      TextView equivalenceProductTv = rootView.findViewById(id);
      if (equivalenceProductTv == null) {
        break missingId;
      }

      id = R.id.equivalence_tv;
      TextView equivalenceTv = rootView.findViewById(id);
      if (equivalenceTv == null) {
        break missingId;
      }

      id = R.id.format_tv;
      TextView formatTv = rootView.findViewById(id);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.like_checkbox;
      AppCompatCheckBox likeCheckbox = rootView.findViewById(id);
      if (likeCheckbox == null) {
        break missingId;
      }

      id = R.id.name_product_tv;
      TextView nameProductTv = rootView.findViewById(id);
      if (nameProductTv == null) {
        break missingId;
      }

      id = R.id.percentage_container_card;
      MaterialCardView percentageContainerCard = rootView.findViewById(id);
      if (percentageContainerCard == null) {
        break missingId;
      }

      id = R.id.percentage_tv;
      TextView percentageTv = rootView.findViewById(id);
      if (percentageTv == null) {
        break missingId;
      }

      id = R.id.peso_btn;
      MaterialButton pesoBtn = rootView.findViewById(id);
      if (pesoBtn == null) {
        break missingId;
      }

      id = R.id.piece_counterview;
      // The two counters have distinct IDs, so neither lookup can stand in for the other.
      CounterView pieceCounterview = rootView.findViewById(id);
      if (pieceCounterview == null) {
        break missingId;
      }

      id = R.id.piece_grammage_counterview;
      CounterView pieceGrammageCounterview = rootView.findViewById(id);
      if (pieceGrammageCounterview == null) {
        break missingId;
      }

      id = R.id.pieces_btn;
      MaterialButton piecesBtn = rootView.findViewById(id);
      if (piecesBtn == null) {
        break missingId;
      }

      id = R.id.price_product_tv;
      TextView priceProductTv = rootView.findViewById(id);
      if (priceProductTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      TouchImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.regular_price_tv;
      TextView regularPriceTv = rootView.findViewById(id);
      if (regularPriceTv == null) {
        break missingId;
      }

      id = R.id.second_format_tv;
      TextView secondFormatTv = rootView.findViewById(id);
      if (secondFormatTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.smart_offer_card;
      MaterialCardView smartOfferCard = rootView.findViewById(id);
      if (smartOfferCard == null) {
        break missingId;
      }

      id = R.id.smart_offer_tv;
      TextView smartOfferTv = rootView.findViewById(id);
      if (smartOfferTv == null) {
        break missingId;
      }

      id = R.id.suggest_rv;
      RecyclerView suggestRv = rootView.findViewById(id);
      if (suggestRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup. Getting past it means all forty IDs above resolved to non-null
      // views.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested bindings go in place of their raw View lookups, and the root cast means the
      // layout's top element must be a RelativeLayout.
      return new ActivityDetailProductBinding((RelativeLayout) rootView, addNoteTv, addProductBtn,
          addToListIv, applySpinner, cardDescription, charLl, binding_charSeparator,
          characteristcsTxt, containerAddBtn, containerApplyLl, containerDetail,
          containerEquivalencesLl, containerPieceGrammageLl, containerPieceLl, descTxt, descrLl,
          binding_descriptSeparator, descriptionTxt, equivalenceContainerCard,
          equivalenceProductPriceTv, equivalenceProductTv, equivalenceTv, formatTv, likeCheckbox,
          nameProductTv, percentageContainerCard, percentageTv, pesoBtn, pieceCounterview,
          pieceGrammageCounterview, piecesBtn, priceProductTv, productIv, regularPriceTv,
          secondFormatTv, shareIv, smartOfferCard, smartOfferTv, suggestRv, toolbar);
    }
    // This line is reached only through a break, so id names the failing view. getResourceName
    // returns a string of the form package:id/peso_btn, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
