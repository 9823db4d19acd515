/*
 * Binds the onboarding layout: a ViewPager, a DotsIndicator, three MaterialButtons and two layout
 * containers under a RelativeLayout root. inflate builds the tree from activity_on_boarding and
 * calls bind. bind resolves each view in field order and constructs the object only when all seven
 * exist; otherwise it throws naming the first missing ID. The binding only stores references, so
 * linking the indicator to the pager and handling button clicks are left to the caller.
 */
package com.allafen.alsuper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allafen.alsuper.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from a third-party indicator library; bind only finds it and does not connect it to
     * pager.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final MaterialButton onboardingAnt;

    @NonNull
    public final MaterialButton onboardingContinueLikeGuess;

    @NonNull
    public final MaterialButton onboardingNext;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LinearLayout relativeFooter;

    /**
     * Typed as RelativeLayout, so the element with this ID must be one; like the other views, it
     * is searched for among rootView and its descendants.
     */
    @NonNull
    public final RelativeLayout stepActionContainer;

    private ActivityOnBoardingBinding(@NonNull RelativeLayout rootView,
            @NonNull DotsIndicator dotsIndicator,
            @NonNull MaterialButton onboardingAnt,
            @NonNull MaterialButton onboardingContinueLikeGuess,
            @NonNull MaterialButton onboardingNext, @NonNull ViewPager pager,
            @NonNull LinearLayout relativeFooter,
            @NonNull RelativeLayout stepActionContainer) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.onboardingAnt = onboardingAnt;
        this.onboardingContinueLikeGuess = onboardingContinueLikeGuess;
        this.onboardingNext = onboardingNext;
        this.pager = pager;
        this.relativeFooter = relativeFooter;
        this.stepActionContainer = stepActionContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes have nothing to be resolved
        // against until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; attaching afterwards
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Example: if the layout lacks pager, id equals R.id.pager when this block is left,
        // relativeFooter and stepActionContainer are not searched, and the exception names pager.
        missingId: {
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = rootView.findViewById(id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.onboarding_ant;
            MaterialButton onboardingAnt = rootView.findViewById(id);
            if (onboardingAnt == null) {
                break missingId;
            }

            id = R.id.onboarding_continue_like_guess;
            MaterialButton onboardingContinueLikeGuess = rootView.findViewById(id);
            if (onboardingContinueLikeGuess == null) {
                break missingId;
            }

            id = R.id.onboarding_next;
            MaterialButton onboardingNext = rootView.findViewById(id);
            if (onboardingNext == null) {
                break missingId;
            }

            id = R.id.pager;
            // Typed as the androidx ViewPager, so an element with this ID of another class fails
            // with ClassCastException rather than being treated as missing.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.relativeFooter;
            LinearLayout relativeFooter = rootView.findViewById(id);
            if (relativeFooter == null) {
                break missingId;
            }

            id = R.id.step_action_container;
            RelativeLayout stepActionContainer = rootView.findViewById(id);
            if (stepActionContainer == null) {
                break missingId;
            }

            // The constructor arguments follow the field order; the root cast fails if the
            // layout's top element is not a RelativeLayout.
            return new ActivityOnBoardingBinding((RelativeLayout) rootView, dotsIndicator,
                    onboardingAnt, onboardingContinueLikeGuess, onboardingNext, pager,
                    relativeFooter, stepActionContainer);
        }
        // Converted to its resource name only on failure, so the success path does no resource
        // lookups beyond findViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
