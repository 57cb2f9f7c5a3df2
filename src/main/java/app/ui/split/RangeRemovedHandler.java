/*
 * Callback for a removed Range. It deletes the range from the activity's removeRanges list,
 * renames every remaining range by position using the range string resource, a space and a number,
 * then pushes the list to adapterRemoveRange.
 */
package app.ui.split;

import java.util.ArrayList;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapters.RangeAdapter;

import model.Range;

import kotlin.Unit;

import collections.AppUtils;

public final class RangeRemovedHandler extends Lambda implements Function1 {
   public final SplitActivity activity;

   public RangeRemovedHandler(SplitActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object obj) {
      Range range = (Range)obj;
      Intrinsics.checkNotNullParameter(range, "range");
      SplitActivity activity = this.activity;
      activity.removeRanges.remove(range);
      ArrayList<Range> ranges = activity.removeRanges;
      int index = 0;
      for (Object item : ranges) {
         // Names are 1-based: after the first of two ranges is removed, the remaining one is
         // numbered 1.
         int position = index + 1;
         if (index < 0) {
            AppUtils.throwIndexOverflow();
            throw null;
         }

         Range current = (Range)item;
         String name = activity.getString(R.string.range) + " " + position;
         current.getClass();
         Intrinsics.checkNotNullParameter(name, "<set-?>");
         current.name = name;
         index = position;
      }

      RangeAdapter adapter = activity.adapterRemoveRange;
      // If the adapter is not yet assigned, the uninitialized-property error is raised instead of
      // an update.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapterRemoveRange");
         throw null;
      }
      adapter.setItems(ranges);
      return Unit.INSTANCE;
   }
}
