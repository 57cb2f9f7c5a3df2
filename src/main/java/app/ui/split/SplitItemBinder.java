/*
 * Click handler for an item in the activity's split list. It makes the tapped Split the only
 * selected one, redraws the list, stores it as the view model's currentSplit, enables the confirm
 * button at full opacity, and shows the option panel that matches the split's mode. adapterView
 * must already be assigned, or the uninitialized-property error is raised.
 */
package app.ui.split;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingAdapter;

import binding.ItemSplitBinding;
import binding.SplitActivityBinding;

import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import util.EnumOrdinals;

import extensions.ViewUtils;

import kotlin.jvm.functions.Function3;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Split;

import kotlin.Unit;

public final class SplitItemBinder extends Lambda implements Function3 {
   public final SplitActivity activity;

   public SplitItemBinder(SplitActivity activity) {
      super(3);
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Object o, Object o1, Object o2) {
      Split split = (Split)o;
      ItemSplitBinding itemSplitBinding = (ItemSplitBinding)o1;
      ((Number)o2).intValue();
      Intrinsics.checkNotNullParameter(split, "split");
      Intrinsics.checkNotNullParameter(itemSplitBinding, "itemSplitBinding");
      SplitActivity activity = this.activity;
      BindingAdapter adapterView = activity.adapterView;
      if (adapterView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapterView");
         throw null;
      }

      // Every item is cleared first, so exactly one is selected once the tapped split is set
      // below.
      Iterator iterator = ((Iterable)adapterView.dataList).iterator();
      while(iterator.hasNext()) {
         ((Split)iterator.next()).isSelect = false;
      }

      split.isSelect = true;
      RecyclerView.Adapter adapter = activity.adapterView;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapterView");
         throw null;
      }

      // A full refresh, so every row redraws its selection state.
      adapter.notifyDataSetChanged();
      // All three panels are hidden first, so only the one chosen below is left visible.
      RelativeLayout var9 = ((SplitActivityBinding)activity.getBinding()).layoutSplit1;
      Intrinsics.checkNotNullExpressionValue(var9, "binding.layoutSplit1");
      ViewUtils.hide(var9);
      LinearLayout var11 = ((SplitActivityBinding)activity.getBinding()).layoutSplit2;
      Intrinsics.checkNotNullExpressionValue(var11, "binding.layoutSplit2");
      ViewUtils.hide(var11);
      RelativeLayout var10 = ((SplitActivityBinding)activity.getBinding()).layoutSplit3;
      Intrinsics.checkNotNullExpressionValue(var10, "binding.layoutSplit3");
      ViewUtils.hide(var10);
      // The view model keeps the chosen split so later steps can read it.
      activity.getViewModel().currentSplit = split;
      ((SplitActivityBinding)activity.getBinding()).confirmButton.setAlpha(1.0F);
      ((SplitActivityBinding)activity.getBinding()).confirmButton.setEnabled(true);
      // The mode is mapped to an index. Index 0 shows layoutSplit1, 1 shows layoutSplit2 and 2
      // shows layoutSplit3, since setVisibility(0) is View.VISIBLE; any other index leaves all
      // three hidden. Example: a mode at index 1 ends with only layoutSplit2 visible and the
      // confirm button enabled.
      int mode = EnumOrdinals.toIndex(split.mode);
      if (mode != 0) {
         if (mode != 1) {
            if (mode == 2) {
               View layoutSplit3 = ((SplitActivityBinding)activity.getBinding()).layoutSplit3;
               Intrinsics.checkNotNullExpressionValue(layoutSplit3, "binding.layoutSplit3");
               layoutSplit3.setVisibility(0);
            }
         } else {
            View layoutSplit2 = ((SplitActivityBinding)activity.getBinding()).layoutSplit2;
            Intrinsics.checkNotNullExpressionValue(layoutSplit2, "binding.layoutSplit2");
            layoutSplit2.setVisibility(0);
         }
      } else {
         View layoutSplit1 = ((SplitActivityBinding)activity.getBinding()).layoutSplit1;
         Intrinsics.checkNotNullExpressionValue(layoutSplit1, "binding.layoutSplit1");
         layoutSplit1.setVisibility(0);
      }

      return Unit.INSTANCE;
   }
}
