/*
 * Shows one page of a print guide, chosen by an integer stored in its arguments. The Factory
 * writes that number under the "page" key. createBinding inflates the layout and builds the
 * binding. initArguments later reads the key and fills the binding's views: a looping Lottie
 * animation for pages 1 to 3, or a static picture plus visible hint text for page 0.
 */
package app.print.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import app.binding.HintPageBinding;

import extensions.ViewUtils;

public final class HintPageFragment extends HiltFragmentNoBinding {

    @Override
    public final Object createBinding() {
        // Inflated with no parent and attachToRoot false, so the binding receives a detached root
        // view.
        View root = getLayoutInflater().inflate(R.layout.hint_page_fragment, null, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first view that was absent.
        int missingId = R.id.img;
        LottieAnimationView img = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.img);
        if(img != null) {
            missingId = R.id.tvHint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(root, R.id.tvHint);
            if(tvHint != null) {
                return new HintPageBinding(((ConstraintLayout)root), img, tvHint);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    public final void initArguments(Bundle bundle) {
        BaseBundle arguments = getArguments();
        // A fragment with no arguments is treated as page 0, the picture-and-hint page.
        int page = arguments != null ? arguments.getInt("page") : 0;
        switch(page) {
            // Pages 1 to 3 load a JSON animation asset by name and loop it forever, since a repeat
            // count of -1 is Lottie's infinite. They also hide the hint text.
            case 1: {
                ((HintPageBinding)this.getBinding()).b.setAnimation("guide 1.json");
                ((HintPageBinding)this.getBinding()).b.setRepeatCount(-1);
                ((HintPageBinding)this.getBinding()).b.playAnimation();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((HintPageBinding)this.getBinding()).c, "binding.tvHint");
                ViewUtils.hide(((HintPageBinding)this.getBinding()).c);
                return;
            }
            case 2: {
                ((HintPageBinding)this.getBinding()).b.setAnimation("guide 2.json");
                ((HintPageBinding)this.getBinding()).b.setRepeatCount(-1);
                ((HintPageBinding)this.getBinding()).b.playAnimation();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((HintPageBinding)this.getBinding()).c, "binding.tvHint");
                ViewUtils.hide(((HintPageBinding)this.getBinding()).c);
                return;
            }
            case 3: {
                ((HintPageBinding)this.getBinding()).b.setAnimation("guide 3.json");
                ((HintPageBinding)this.getBinding()).b.setRepeatCount(-1);
                ((HintPageBinding)this.getBinding()).b.playAnimation();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((HintPageBinding)this.getBinding()).c, "binding.tvHint");
                ViewUtils.hide(((HintPageBinding)this.getBinding()).c);
                return;
            }
            // Page 0 shows a drawable instead of an animation and makes the hint visible (0 is
            // View.VISIBLE). Any page outside 0 to 3 leaves the views untouched.
            case 0: {
                ((HintPageBinding)this.getBinding()).b.setImageResource(R.drawable.bg_print_guide_wifi);
                View hint = ((HintPageBinding)this.getBinding()).c;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hint, "binding.tvHint");
                hint.setVisibility(0);
            }
        }
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
    }

    public static final class Factory {
        /**
         * Stores num under the "page" key that initArguments reads back; for example,
         * newInstance(2) plays the "guide 2.json" asset.
         */
        public static HintPageFragment newInstance(int num) {
            HintPageFragment fragment = new HintPageFragment();
            fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("page", num)}));
            return fragment;
        }
    }

}
