/*
 * Collects static helpers for a UI layer and an ads integration. It holds attribute-id arrays that
 * fix which attributes a styled-attribute read returns and at which index, a colour blend that
 * runs through linear light, small code mappings, a blocking wait for an ads request result, a
 * guarded listener call, and null checks for injected values. interpolateColor relies on
 * srgbToLinear and linearToSrgb to move each RGB channel into linear space and back. The class
 * declares no instance fields, so its instances and its interface methods share no per-object
 * state. Every final static field is set once when the class loads.
 */
package ui.theme;

import events.EventSink;

import android.content.Context;
import android.os.RemoteException;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.ab2;
import com.google.android.gms.internal.ads.ar1;
import com.google.android.gms.internal.ads.bk1;
import com.google.android.gms.internal.ads.er1;
import com.google.android.gms.internal.ads.fj0;
import com.google.android.gms.internal.ads.fq0;
import com.google.android.gms.internal.ads.gs1;
import com.google.android.gms.internal.ads.hk0;
import com.google.android.gms.internal.ads.jm2;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.wu1;

import callbacks.ResultCallback;
import math.MathUtils;
import kotlinx.coroutines.internal.Symbol;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements four interfaces; c and g_5 below are the overrides shown here. With no instance
 * fields, every instance behaves the same way and differs from the others only by identity.
 */
public final class UiHelper implements fq0, wu1, jm2, ResultCallback {
    public static SharedState sharedState;
    public static Method cachedMethod;
    public static boolean cachedMethodFetched;
    /**
     * FIRST_INSTANCE, SECOND_INSTANCE and THIRD_INSTANCE are three separate objects of a stateless
     * class. A reference comparison can tell them apart, but any method call on them gives the
     * same result.
     */
    public static final UiHelper FIRST_INSTANCE = new UiHelper();
    public static final fj0 AD_COMPONENT = new fj0(3);
    public static final hk0 AD_HANDLER = new hk0(3);
    public static final UiHelper SECOND_INSTANCE = new UiHelper();
    public static final UiHelper THIRD_INSTANCE = new UiHelper();
    /**
     * One shared marker object. Because there is a single static instance, code can test for it by
     * reference rather than by value.
     */
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");
    /**
     * Each array lists attribute resource ids for a styled-attribute read such as
     * Context.obtainStyledAttributes, and the returned TypedArray is indexed by position in that
     * array. Reordering or inserting an entry shifts every later index a reader uses. Entries come
     * from android.R.attr and from two other R.attr classes, and one array may hold the same
     * attribute name from more than one source.
     */
    public static final int[] ANIMATED_VECTOR_DRAWABLE;
    public static final int[] ANIMATED_VECTOR_TARGET;
    public static final int[] ANIMATION_DRAWABLE;
    public static final int[] ANIMATOR;
    public static final int[] ANIMATOR_SET;
    public static final int[] APP_BAR_LAYOUT;
    public static final int[] APP_BAR_LAYOUT_SCROLL;
    public static final int[] AUTO_COMPLETE_TEXT_VIEW;
    public static final int[] BADGE;
    public static final int[] BOTTOM_APP_BAR;
    public static final int[] BOTTOM_NAVIGATION_VIEW;
    public static final int[] BOTTOM_SHEET_BEHAVIOR;
    public static final int[] CHIP;
    public static final int[] CHIP_GROUP;
    public static final int[] CLOCK_FACE;
    public static final int[] CLOCK_HAND;
    public static final int[] CLIP_PATH;
    public static final int[] COLLAPSING_TOOLBAR;
    public static final int[] COLLAPSING_TOOLBAR_LAYOUT_PARAMS;
    public static final int[] COLOR_STATE;
    public static final int[] COMPOUND_BUTTON;
    public static final int[] COMPOUND_BUTTON_THEME;
    public static final int[] DIVIDER;
    public static final int[] EXTENDED_FLOATING_ACTION_BUTTON_BEHAVIOR;
    public static final int[] FLOATING_ACTION_BUTTON;
    public static final int[] FLOATING_ACTION_BUTTON_BEHAVIOR;
    public static final int[] FLOW_LAYOUT;
    public static final int[] FONT;
    public static final int[] FONT_PROVIDER;
    public static final int[] FOREGROUND_LAYOUT;
    public static final int[] GRADIENT;
    public static final int[] GRADIENT_COLOR;
    public static final int[] LAYER_ITEM;
    public static final int[] LETTER_SPACING_TEXT;
    public static final int[] KEYFRAME;
    public static final int[] MATERIAL_BUTTON;
    public static final int[] MATERIAL_BUTTON_TOGGLE_GROUP;
    public static final int[] MATERIAL_CALENDAR;
    public static final int[] MATERIAL_CIRCLE;
    public static final int[] MATERIAL_TEXT_VIEW;
    public static final int[] MATERIAL_THEME_COLORS;
    public static final int[] NAVIGATION_MENU_ITEM;
    public static final int[] NAVIGATION_RAIL;
    public static final int[] PATH_MOTION;
    public static final int[] PROPERTY_VALUES_HOLDER;
    public static final int[] OVERLAP_TOP_BEHAVIOR;
    public static final int[] SHAPE_CORNERS;
    public static final int[] SHAPE_APPEARANCE_VIEW;
    public static final int[] SHAPEABLE_IMAGE_VIEW;
    public static final int[] SNACKBAR;
    public static final int[] TAB_ITEM;
    public static final int[] TAB_LAYOUT;
    public static final int[] TEXT_APPEARANCE;
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT;
    public static final int[] TEXT_INPUT_LAYOUT_FOCUSED_RECT;
    public static final int[] TEXT_INPUT_LAYOUT;
    public static final int[] TOOLBAR;
    public static final int[] TRANSITION;
    public static final int[] VECTOR_DRAWABLE;
    public static final int[] VECTOR_GROUP;
    public static final int[] VECTOR_PATH;
    public static final int[] WINDOW_INSETS;

    static {
        // Nine entries: name at 0, tint 1, height 2, width 3, alpha 4, autoMirrored 5, tintMode 6,
        // viewportWidth 7, viewportHeight 8. For example, reading index 4 returns the drawable's
        // alpha.
        VECTOR_DRAWABLE = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height,
                android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
                android.R.attr.viewportWidth, android.R.attr.viewportHeight};
        // Eight entries. pivotX and pivotY sit at 1 and 2, scaleX and scaleY at 3 and 4, rotation
        // at 5, and translateX and translateY at 6 and 7.
        VECTOR_GROUP = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
                android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
                android.R.attr.translateY};
        // Fourteen entries, with pathData at 2, strokeColor at 3, strokeWidth at 4, fillAlpha at
        // 12 and fillType at 13. CLIP_PATH holds pathData at 1 instead, so the same attribute has
        // a different index in each array.
        VECTOR_PATH = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
                android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha, android.R.attr.fillType};
        CLIP_PATH = new int[]{android.R.attr.name, android.R.attr.pathData};
        // A single entry, so 0 is the only valid index for a TypedArray read with this array.
        ANIMATED_VECTOR_DRAWABLE = new int[]{android.R.attr.drawable};
        // name at 0 and animation at 1. Each animation target is looked up by the name it gives.
        ANIMATED_VECTOR_TARGET = new int[]{android.R.attr.name, android.R.attr.animation};
        // valueFrom, valueTo and valueType sit at 5, 6 and 7 here, but at 0, 1 and 2 in
        // PROPERTY_VALUES_HOLDER. An index is only meaningful together with the array it was read
        // with.
        ANIMATOR = new int[]{android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset,
                android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom, android.R.attr.valueTo,
                android.R.attr.valueType};
        ANIMATOR_SET = new int[]{android.R.attr.ordering};
        PROPERTY_VALUES_HOLDER = new int[]{android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType,
                android.R.attr.propertyName};
        // value at 0, interpolator 1, valueType 2, fraction 3. valueType shares index 2 with
        // PROPERTY_VALUES_HOLDER but not with ANIMATOR.
        KEYFRAME = new int[]{android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
                android.R.attr.fraction};
        // pathData is at 1 here and at 2 in VECTOR_PATH. propertyXName and propertyYName follow at
        // 2 and 3.
        PATH_MOTION = new int[]{android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName,
                android.R.attr.propertyYName};
        // Holds alpha and lStar twice: the platform ids at 1 and 2 and the non-platform ids at 3
        // and 4. A reader can check either source for the same value.
        COLOR_STATE = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
                com.karumi.dexter.R.attr.alpha, com.torvozo.pdfreader.pdfviewer.R.attr.lStar};
        // Seven entries. The first six come from one R class and fontProviderSystemFontFamily at 6
        // comes from the other.
        FONT_PROVIDER = new int[]{com.karumi.dexter.R.attr.fontProviderAuthority,
                com.karumi.dexter.R.attr.fontProviderCerts, com.karumi.dexter.R.attr.fontProviderFetchStrategy,
                com.karumi.dexter.R.attr.fontProviderFetchTimeout, com.karumi.dexter.R.attr.fontProviderPackage,
                com.karumi.dexter.R.attr.fontProviderQuery,
                com.torvozo.pdfreader.pdfviewer.R.attr.fontProviderSystemFontFamily};
        // Platform entries 0 to 4 run font, fontWeight, fontStyle, ttcIndex,
        // fontVariationSettings. The non-platform entries 5 to 9 run font, fontStyle,
        // fontVariationSettings, fontWeight, ttcIndex. So the weight sits at 1 or 8 and ttcIndex
        // at 3 or 9, depending on the source.
        FONT = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.font,
                com.karumi.dexter.R.attr.fontStyle, com.karumi.dexter.R.attr.fontVariationSettings,
                com.karumi.dexter.R.attr.fontWeight, com.karumi.dexter.R.attr.ttcIndex};
        // Twelve entries. startColor is at 0, endColor at 1 and centerColor at 7, and the position
        // pairs startX/startY and endX/endY sit at 8 to 11.
        GRADIENT = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
                android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
                android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
                android.R.attr.endY};
        GRADIENT_COLOR = new int[]{android.R.attr.color, android.R.attr.offset};
        // Three platform attributes come first, then three from one R class and three from the
        // other. statusBarForeground is last at 8.
        APP_BAR_LAYOUT = new int[]{android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
                android.R.attr.keyboardNavigationCluster, com.karumi.dexter.R.attr.elevation,
                com.karumi.dexter.R.attr.expanded, com.karumi.dexter.R.attr.liftOnScroll,
                com.torvozo.pdfreader.pdfviewer.R.attr.liftOnScrollColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.liftOnScrollTargetViewId,
                com.torvozo.pdfreader.pdfviewer.R.attr.statusBarForeground};
        // layout_scrollEffect at 0 comes from a different R class than scrollFlags at 1 and
        // scrollInterpolator at 2.
        APP_BAR_LAYOUT_SCROLL = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.layout_scrollEffect,
                com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
        // Twelve entries, all from the same R class, running from backgroundColor at 0 to
        // verticalOffsetWithText at 11.
        BADGE = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.backgroundColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.badgeGravity, com.torvozo.pdfreader.pdfviewer.R.attr.badgeRadius,
                com.torvozo.pdfreader.pdfviewer.R.attr.badgeTextColor, com.torvozo.pdfreader.pdfviewer.R.attr.badgeWidePadding,
                com.torvozo.pdfreader.pdfviewer.R.attr.badgeWithTextRadius,
                com.torvozo.pdfreader.pdfviewer.R.attr.horizontalOffset,
                com.torvozo.pdfreader.pdfviewer.R.attr.horizontalOffsetWithText,
                com.torvozo.pdfreader.pdfviewer.R.attr.maxCharacterCount, com.torvozo.pdfreader.pdfviewer.R.attr.number,
                com.torvozo.pdfreader.pdfviewer.R.attr.verticalOffset,
                com.torvozo.pdfreader.pdfviewer.R.attr.verticalOffsetWithText};
        // Seventeen entries, with addElevationShadow first and removeEmbeddedFabElevation at 16.
        // The bottom, left and right padding-inset flags sit at 13, 14 and 15.
        BOTTOM_APP_BAR = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.addElevationShadow,
                com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.elevation,
                com.karumi.dexter.R.attr.fabAlignmentMode, com.torvozo.pdfreader.pdfviewer.R.attr.fabAlignmentModeEndMargin,
                com.torvozo.pdfreader.pdfviewer.R.attr.fabAnchorMode, com.torvozo.pdfreader.pdfviewer.R.attr.fabAnimationMode,
                com.karumi.dexter.R.attr.fabCradleMargin, com.karumi.dexter.R.attr.fabCradleRoundedCornerRadius,
                com.karumi.dexter.R.attr.fabCradleVerticalOffset, com.karumi.dexter.R.attr.hideOnScroll,
                com.torvozo.pdfreader.pdfviewer.R.attr.menuAlignmentMode,
                com.torvozo.pdfreader.pdfviewer.R.attr.navigationIconTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingBottomSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingLeftSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingRightSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.removeEmbeddedFabElevation};
        // minHeight is the one platform attribute, at 0.
        NAVIGATION_RAIL = new int[]{android.R.attr.minHeight, com.torvozo.pdfreader.pdfviewer.R.attr.compatShadowEnabled,
                com.karumi.dexter.R.attr.itemHorizontalTranslationEnabled};
        // Twenty-four entries. The first five match SHAPE_APPEARANCE_VIEW index for index. The
        // seven inset entries at 14 to 20 follow the same order as WINDOW_INSETS at 0 to 6.
        BOTTOM_SHEET_BEHAVIOR = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
                com.karumi.dexter.R.attr.backgroundTint, com.torvozo.pdfreader.pdfviewer.R.attr.behavior_draggable,
                com.torvozo.pdfreader.pdfviewer.R.attr.behavior_expandedOffset,
                com.karumi.dexter.R.attr.behavior_fitToContents,
                com.torvozo.pdfreader.pdfviewer.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable,
                com.karumi.dexter.R.attr.behavior_peekHeight, com.torvozo.pdfreader.pdfviewer.R.attr.behavior_saveFlags,
                com.torvozo.pdfreader.pdfviewer.R.attr.behavior_significantVelocityThreshold,
                com.karumi.dexter.R.attr.behavior_skipCollapsed,
                com.torvozo.pdfreader.pdfviewer.R.attr.gestureInsetBottomIgnored,
                com.torvozo.pdfreader.pdfviewer.R.attr.marginLeftSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.marginRightSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.marginTopSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingBottomSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingLeftSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingRightSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingTopSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay,
                com.torvozo.pdfreader.pdfviewer.R.attr.shouldRemoveExpandedCorners};
        // The platform attributes textAppearance, textSize, textColor, ellipsize, maxWidth, text
        // and checkable fill indices 0 to 6. Every later entry comes from the two other R classes.
        CHIP = new int[]{android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
                android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
                com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled,
                com.torvozo.pdfreader.pdfviewer.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible,
                com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius,
                com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon,
                com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize,
                com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible,
                com.karumi.dexter.R.attr.chipMinHeight, com.torvozo.pdfreader.pdfviewer.R.attr.chipMinTouchTargetSize,
                com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor,
                com.karumi.dexter.R.attr.chipStrokeWidth, com.torvozo.pdfreader.pdfviewer.R.attr.chipSurfaceColor,
                com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled,
                com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize,
                com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint,
                com.karumi.dexter.R.attr.closeIconVisible, com.torvozo.pdfreader.pdfviewer.R.attr.ensureMinTouchTargetSize,
                com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding,
                com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
                com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
        // Seven entries. selectionRequired at 4 is the only one from the second R class.
        CHIP_GROUP = new int[]{com.karumi.dexter.R.attr.checkedChip, com.karumi.dexter.R.attr.chipSpacing,
                com.karumi.dexter.R.attr.chipSpacingHorizontal, com.karumi.dexter.R.attr.chipSpacingVertical,
                com.torvozo.pdfreader.pdfviewer.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleLine,
                com.karumi.dexter.R.attr.singleSelection};
        // Two entries: background colour at 0 and number text colour at 1.
        CLOCK_FACE = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.clockFaceBackgroundColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.clockNumberTextColor};
        // materialCircleRadius is at 1 here but at 0 in MATERIAL_CIRCLE.
        CLOCK_HAND = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.clockHandColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.materialCircleRadius,
                com.torvozo.pdfreader.pdfviewer.R.attr.selectorSize};
        // Twenty-four entries, for example contentScrim at 3, maxLines at 14 and toolbarId last at
        // 23. The four expandedTitleMargin sides follow the general margin at 6 to 9 in the order
        // bottom, end, start, top.
        COLLAPSING_TOOLBAR = new int[]{com.karumi.dexter.R.attr.collapsedTitleGravity,
                com.karumi.dexter.R.attr.collapsedTitleTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.collapsedTitleTextColor, com.karumi.dexter.R.attr.contentScrim,
                com.karumi.dexter.R.attr.expandedTitleGravity, com.karumi.dexter.R.attr.expandedTitleMargin,
                com.karumi.dexter.R.attr.expandedTitleMarginBottom, com.karumi.dexter.R.attr.expandedTitleMarginEnd,
                com.karumi.dexter.R.attr.expandedTitleMarginStart, com.karumi.dexter.R.attr.expandedTitleMarginTop,
                com.karumi.dexter.R.attr.expandedTitleTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.expandedTitleTextColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.extraMultilineHeightEnabled,
                com.torvozo.pdfreader.pdfviewer.R.attr.forceApplySystemWindowInsetTop,
                com.torvozo.pdfreader.pdfviewer.R.attr.maxLines, com.karumi.dexter.R.attr.scrimAnimationDuration,
                com.karumi.dexter.R.attr.scrimVisibleHeightTrigger, com.karumi.dexter.R.attr.statusBarScrim,
                com.karumi.dexter.R.attr.title, com.torvozo.pdfreader.pdfviewer.R.attr.titleCollapseMode,
                com.karumi.dexter.R.attr.titleEnabled, com.torvozo.pdfreader.pdfviewer.R.attr.titlePositionInterpolator,
                com.torvozo.pdfreader.pdfviewer.R.attr.titleTextEllipsize, com.karumi.dexter.R.attr.toolbarId};
        // collapse mode at 0 and parallax multiplier at 1.
        COLLAPSING_TOOLBAR_LAYOUT_PARAMS = new int[]{com.karumi.dexter.R.attr.layout_collapseMode,
                com.karumi.dexter.R.attr.layout_collapseParallaxMultiplier};
        // behavior_autoHide is at 0 here and also at 0 in FLOATING_ACTION_BUTTON_BEHAVIOR, so that
        // one index reads the same in both arrays.
        EXTENDED_FLOATING_ACTION_BUTTON_BEHAVIOR = new int[]{com.karumi.dexter.R.attr.behavior_autoHide,
                com.torvozo.pdfreader.pdfviewer.R.attr.behavior_autoShrink};
        // Seventeen entries. The platform enabled flag is at 0, and shapeAppearance and its
        // overlay sit at 13 and 14.
        FLOATING_ACTION_BUTTON = new int[]{android.R.attr.enabled, com.karumi.dexter.R.attr.backgroundTint,
                com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.borderWidth,
                com.karumi.dexter.R.attr.elevation, com.torvozo.pdfreader.pdfviewer.R.attr.ensureMinTouchTargetSize,
                com.karumi.dexter.R.attr.fabCustomSize, com.karumi.dexter.R.attr.fabSize,
                com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.hoveredFocusedTranslationZ,
                com.karumi.dexter.R.attr.maxImageSize, com.karumi.dexter.R.attr.pressedTranslationZ,
                com.karumi.dexter.R.attr.rippleColor, com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
                com.karumi.dexter.R.attr.useCompatPadding};
        FLOATING_ACTION_BUTTON_BEHAVIOR = new int[]{com.karumi.dexter.R.attr.behavior_autoHide};
        // itemSpacing at 0 and lineSpacing at 1.
        FLOW_LAYOUT = new int[]{com.karumi.dexter.R.attr.itemSpacing, com.karumi.dexter.R.attr.lineSpacing};
        // Two platform entries, then foregroundInsidePadding at 2 from another R class.
        FOREGROUND_LAYOUT = new int[]{android.R.attr.foreground, android.R.attr.foregroundGravity,
                com.karumi.dexter.R.attr.foregroundInsidePadding};
        // Seven inset flags: three margins then four paddings. Their order matches indices 14 to
        // 20 of BOTTOM_SHEET_BEHAVIOR.
        WINDOW_INSETS = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.marginLeftSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.marginRightSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.marginTopSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingBottomSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingLeftSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingRightSystemWindowInsets,
                com.torvozo.pdfreader.pdfviewer.R.attr.paddingTopSystemWindowInsets};
        // inputType and popupElevation are the platform entries at 0 and 1. The four simpleItem
        // attributes follow.
        AUTO_COMPLETE_TEXT_VIEW = new int[]{android.R.attr.inputType, android.R.attr.popupElevation,
                com.torvozo.pdfreader.pdfviewer.R.attr.simpleItemLayout,
                com.torvozo.pdfreader.pdfviewer.R.attr.simpleItemSelectedColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.simpleItemSelectedRippleColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.simpleItems};
        // Twenty-two entries. The platform background, insets left, right, top, bottom and
        // checkable fill 0 to 5, and toggleCheckedStateOnClick is last at 21.
        MATERIAL_BUTTON = new int[]{android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
                android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
                com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
                com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon,
                com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding,
                com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
                com.karumi.dexter.R.attr.rippleColor, com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
                com.karumi.dexter.R.attr.strokeWidth, com.torvozo.pdfreader.pdfviewer.R.attr.toggleCheckedStateOnClick};
        // enabled at 0, then checkedButton, selectionRequired and singleSelection at 1 to 3.
        MATERIAL_BUTTON_TOGGLE_GROUP = new int[]{android.R.attr.enabled, com.torvozo.pdfreader.pdfviewer.R.attr.checkedButton,
                com.torvozo.pdfreader.pdfviewer.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
        // windowFullscreen at 0 is the only platform entry. Nine style and colour attributes
        // follow.
        MATERIAL_CALENDAR = new int[]{android.R.attr.windowFullscreen,
                com.torvozo.pdfreader.pdfviewer.R.attr.dayInvalidStyle, com.torvozo.pdfreader.pdfviewer.R.attr.daySelectedStyle,
                com.torvozo.pdfreader.pdfviewer.R.attr.dayStyle, com.torvozo.pdfreader.pdfviewer.R.attr.dayTodayStyle,
                com.torvozo.pdfreader.pdfviewer.R.attr.nestedScrollable, com.torvozo.pdfreader.pdfviewer.R.attr.rangeFillColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.yearSelectedStyle, com.torvozo.pdfreader.pdfviewer.R.attr.yearStyle,
                com.torvozo.pdfreader.pdfviewer.R.attr.yearTodayStyle};
        // The four insets at 0 to 3 run left, right, top, bottom, the same order MATERIAL_BUTTON
        // uses at 1 to 4.
        NAVIGATION_MENU_ITEM = new int[]{android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
                android.R.attr.insetBottom, com.torvozo.pdfreader.pdfviewer.R.attr.itemFillColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.itemShapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.itemShapeAppearanceOverlay,
                com.torvozo.pdfreader.pdfviewer.R.attr.itemStrokeColor, com.torvozo.pdfreader.pdfviewer.R.attr.itemStrokeWidth,
                com.karumi.dexter.R.attr.itemTextColor};
        // Eleven entries, with buttonTint at 5 and useMaterialThemeColors at 10.
        // COMPOUND_BUTTON_THEME holds those two at 0 and 1.
        COMPOUND_BUTTON = new int[]{android.R.attr.button, com.torvozo.pdfreader.pdfviewer.R.attr.buttonCompat,
                com.torvozo.pdfreader.pdfviewer.R.attr.buttonIcon, com.torvozo.pdfreader.pdfviewer.R.attr.buttonIconTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.buttonIconTintMode, com.karumi.dexter.R.attr.buttonTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.centerIfNoTextEnabled,
                com.torvozo.pdfreader.pdfviewer.R.attr.checkedState,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorAccessibilityLabel,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorShown,
                com.torvozo.pdfreader.pdfviewer.R.attr.useMaterialThemeColors};
        COMPOUND_BUTTON_THEME = new int[]{com.karumi.dexter.R.attr.buttonTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.useMaterialThemeColors};
        // shapeAppearance at 0 and its overlay at 1.
        SHAPEABLE_IMAGE_VIEW = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay};
        // LETTER_SPACING_TEXT and TEXT_APPEARANCE_LINE_HEIGHT differ only at index 0. Both keep
        // the platform lineHeight at 1 and the non-platform one at 2.
        LETTER_SPACING_TEXT = new int[]{android.R.attr.letterSpacing, android.R.attr.lineHeight,
                com.karumi.dexter.R.attr.lineHeight};
        TEXT_APPEARANCE_LINE_HEIGHT = new int[]{android.R.attr.textAppearance, android.R.attr.lineHeight,
                com.karumi.dexter.R.attr.lineHeight};
        // Five entries, all from one R class, from logoAdjustViewBounds to titleCentered.
        TOOLBAR = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.logoAdjustViewBounds,
                com.torvozo.pdfreader.pdfviewer.R.attr.logoScaleType, com.torvozo.pdfreader.pdfviewer.R.attr.navigationIconTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.subtitleCentered, com.torvozo.pdfreader.pdfviewer.R.attr.titleCentered};
        // The platform height, width and color sit at 0 to 2, then marginHorizontal and
        // shapeAppearance.
        DIVIDER = new int[]{android.R.attr.height, android.R.attr.width, android.R.attr.color,
                com.torvozo.pdfreader.pdfviewer.R.attr.marginHorizontal, com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance};
        // Fourteen entries, with itemTextColor at 11 and menu last at 13.
        BOTTOM_NAVIGATION_VIEW = new int[]{com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.elevation,
                com.torvozo.pdfreader.pdfviewer.R.attr.itemActiveIndicatorStyle, com.karumi.dexter.R.attr.itemBackground,
                com.karumi.dexter.R.attr.itemIconSize, com.karumi.dexter.R.attr.itemIconTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.itemPaddingBottom, com.torvozo.pdfreader.pdfviewer.R.attr.itemPaddingTop,
                com.torvozo.pdfreader.pdfviewer.R.attr.itemRippleColor, com.karumi.dexter.R.attr.itemTextAppearanceActive,
                com.karumi.dexter.R.attr.itemTextAppearanceInactive, com.karumi.dexter.R.attr.itemTextColor,
                com.karumi.dexter.R.attr.labelVisibilityMode, com.karumi.dexter.R.attr.menu};
        MATERIAL_CIRCLE = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.materialCircleRadius};
        OVERLAP_TOP_BEHAVIOR = new int[]{com.karumi.dexter.R.attr.behavior_overlapTop};
        // cornerFamily is at 0 and cornerSize at 5. The per-corner entries in both groups run
        // BottomLeft, BottomRight, TopLeft, TopRight. So corner k, counted from 0, has its family
        // at 1+k and its size at 6+k; for example, TopLeft is at 3 and 8.
        SHAPE_CORNERS = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.cornerFamily,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerFamilyBottomLeft,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerFamilyBottomRight,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerFamilyTopLeft,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerFamilyTopRight, com.torvozo.pdfreader.pdfviewer.R.attr.cornerSize,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerSizeBottomLeft,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerSizeBottomRight,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerSizeTopLeft,
                com.torvozo.pdfreader.pdfviewer.R.attr.cornerSizeTopRight};
        // The first five entries repeat BOTTOM_SHEET_BEHAVIOR's. coplanarSiblingViewId at 5 is the
        // only one not in that array.
        SHAPE_APPEARANCE_VIEW = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
                com.karumi.dexter.R.attr.backgroundTint, com.torvozo.pdfreader.pdfviewer.R.attr.behavior_draggable,
                com.torvozo.pdfreader.pdfviewer.R.attr.coplanarSiblingViewId,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay};
        // Ten entries. maxWidth at 0 is the only platform one, and shapeAppearance and its overlay
        // end the list at 8 and 9.
        SNACKBAR = new int[]{android.R.attr.maxWidth, com.torvozo.pdfreader.pdfviewer.R.attr.actionTextColorAlpha,
                com.torvozo.pdfreader.pdfviewer.R.attr.animationMode,
                com.torvozo.pdfreader.pdfviewer.R.attr.backgroundOverlayColorAlpha, com.karumi.dexter.R.attr.backgroundTint,
                com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.elevation,
                com.karumi.dexter.R.attr.maxActionInlineWidth, com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay};
        // A single entry, so only index 0 is valid.
        MATERIAL_THEME_COLORS = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.useMaterialThemeColors};
        // icon at 0, layout at 1, text at 2, all platform.
        TAB_ITEM = new int[]{android.R.attr.icon, android.R.attr.layout, android.R.attr.text};
        // Twenty-seven entries. tabIndicatorAnimationMode at 7 and tabSelectedTextAppearance at 22
        // come from a different R class than the rest.
        TAB_LAYOUT = new int[]{com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart,
                com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint,
                com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator,
                com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
                com.torvozo.pdfreader.pdfviewer.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor,
                com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity,
                com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel,
                com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth,
                com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding,
                com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd,
                com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop,
                com.karumi.dexter.R.attr.tabRippleColor, com.torvozo.pdfreader.pdfviewer.R.attr.tabSelectedTextAppearance,
                com.karumi.dexter.R.attr.tabSelectedTextColor, com.karumi.dexter.R.attr.tabTextAppearance,
                com.karumi.dexter.R.attr.tabTextColor, com.karumi.dexter.R.attr.tabUnboundedRipple};
        // Sixteen entries. The platform fontFamily is at 10 and the non-platform one at 12, with
        // textFontWeight between them at 11 and textLocale last at 15.
        TEXT_APPEARANCE = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
                android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
                android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
                android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily,
                com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps,
                com.torvozo.pdfreader.pdfviewer.R.attr.textLocale};
        // A single entry, so only index 0 is valid.
        TEXT_INPUT_LAYOUT_FOCUSED_RECT = new int[]{com.torvozo.pdfreader.pdfviewer.R.attr.textInputLayoutFocusedRectEnabled};
        // The platform attributes enabled, textColorHint, maxWidth, minWidth, hint, maxEms and
        // minEms fill 0 to 6. Box, counter, icon, error, helper, hint, password, prefix and suffix
        // attributes follow in that grouping.
        TEXT_INPUT_LAYOUT = new int[]{android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
                android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
                com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode,
                com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
                com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
                com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth,
                com.torvozo.pdfreader.pdfviewer.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled,
                com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.counterOverflowTextColor,
                com.karumi.dexter.R.attr.counterTextAppearance, com.torvozo.pdfreader.pdfviewer.R.attr.counterTextColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.endIconCheckable,
                com.torvozo.pdfreader.pdfviewer.R.attr.endIconContentDescription,
                com.torvozo.pdfreader.pdfviewer.R.attr.endIconDrawable, com.torvozo.pdfreader.pdfviewer.R.attr.endIconMinSize,
                com.torvozo.pdfreader.pdfviewer.R.attr.endIconMode, com.torvozo.pdfreader.pdfviewer.R.attr.endIconScaleType,
                com.torvozo.pdfreader.pdfviewer.R.attr.endIconTint, com.torvozo.pdfreader.pdfviewer.R.attr.endIconTintMode,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorAccessibilityLiveRegion,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorIconDrawable, com.torvozo.pdfreader.pdfviewer.R.attr.errorIconTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.errorTextColor,
                com.torvozo.pdfreader.pdfviewer.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText,
                com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled,
                com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.hintTextColor,
                com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable,
                com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint,
                com.karumi.dexter.R.attr.passwordToggleTintMode, com.torvozo.pdfreader.pdfviewer.R.attr.placeholderText,
                com.torvozo.pdfreader.pdfviewer.R.attr.placeholderTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.placeholderTextColor, com.torvozo.pdfreader.pdfviewer.R.attr.prefixText,
                com.torvozo.pdfreader.pdfviewer.R.attr.prefixTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.prefixTextColor, com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.shapeAppearanceOverlay,
                com.torvozo.pdfreader.pdfviewer.R.attr.startIconCheckable,
                com.torvozo.pdfreader.pdfviewer.R.attr.startIconContentDescription,
                com.torvozo.pdfreader.pdfviewer.R.attr.startIconDrawable,
                com.torvozo.pdfreader.pdfviewer.R.attr.startIconMinSize,
                com.torvozo.pdfreader.pdfviewer.R.attr.startIconScaleType, com.torvozo.pdfreader.pdfviewer.R.attr.startIconTint,
                com.torvozo.pdfreader.pdfviewer.R.attr.startIconTintMode, com.torvozo.pdfreader.pdfviewer.R.attr.suffixText,
                com.torvozo.pdfreader.pdfviewer.R.attr.suffixTextAppearance,
                com.torvozo.pdfreader.pdfviewer.R.attr.suffixTextColor};
        // textAppearance at 0, then the two enforce flags at 1 and 2.
        MATERIAL_TEXT_VIEW = new int[]{android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme,
                com.karumi.dexter.R.attr.enforceTextAppearance};
        // Six platform entries, ending with the enter and exit fade durations at 4 and 5.
        ANIMATION_DRAWABLE = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
                android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        // id at 0 and drawable at 1.
        LAYER_ITEM = new int[]{android.R.attr.id, android.R.attr.drawable};
        // toId is at 1 before fromId at 2, so they must not be read in from/to order by position.
        TRANSITION = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
                android.R.attr.reversible};
    }

    // Blends two ARGB colors; the RGB channels are interpolated in linear space.
    public static int interpolateColor(int startColor, int endColor, float fraction) {
        // Equal inputs return at once whatever the fraction, which skips six conversions through
        // Math.pow.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha is only scaled to 0..1 and not passed through srgbToLinear, so it is blended as
        // stored.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        // Each channel is shifted, masked to one byte and scaled to 0..1. For example, a red byte
        // of 0x80 gives 128/255 ≈ 0.502, which srgbToLinear maps to about 0.216.
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        // Every channel is passed to MathUtils.lerp in the same order: end value, start value,
        // fraction, then the start value again. A change to that order must be made for all four
        // calls.
        float alpha = MathUtils.lerp(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = MathUtils.lerp(endRed, startRed, fraction, startRed);
        float green = MathUtils.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = MathUtils.lerp(endBlue, startBlue, fraction, startBlue);
        // The blended linear values go back through linearToSrgb and are scaled to 0..255. For
        // example, linear 0.214 becomes about 0.5, which gives 127.5 and rounds to 128.
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        // The rounded alpha goes into the top byte. An opaque result (255 << 24) is a negative
        // int, which is the normal form of an opaque ARGB colour.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        // Each rounded channel stays inside its own byte only while it lies in 0..255. A larger
        // value would spill into the neighbouring channel's bits.
        int argb = (Math.round(redValue) << 16) | alphaBits | (Math.round(greenValue) << 8);
        return Math.round(blueValue) | argb;
    }

    // Returns ordinal + 1 for ordinals 0..2, otherwise 1.
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3};
        // Checks 1, 2 and 3 in turn against ordinal + 1. For example, ordinal 1 matches at index
        // 1, where value 2 gives 2 - 1 == 1, so 2 is returned.
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            if (value == 0) {
                throw null;
            } else if (value - 1 == ordinal) {
                return value;
            }
        }
        // Any ordinal outside 0..2, negative ones included, reaches this line. For example, -1 or
        // 3 both return 1.
        return 1;
    }

    /**
     * Blocks the calling thread for up to 50 seconds while waiting for the request's result. It
     * always returns a gs1, never null.
     */
    public static gs1 requestAdResult(Context context, int i, String str, String str2, ar1 adConfig) {
        gs1 result;
        // Passes all caller arguments into the request object. Its field d supplies the result and
        // its method b is used below to report the wait's outcome.
        er1 request = new er1(context, i, str, str2, adConfig);
        try {
            // Waits on request.d for up to 50000 ms. A timed poll that gives up yields null, which
            // the last line handles the same way as an interrupt.
            result = (gs1) request.d.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is reported through b with code 2009 and the exception, and the result
            // is left null.
            request.b(2009, request.g, e);
            result = null;
        }
        // Runs on every path, whether success, timeout or interrupt, so code 3004 is reported once
        // for each call.
        request.b(3004, request.g, null);
        // Writes the static ar1.e, which all callers share: 3 when the result's c is 7, otherwise
        // 2. A null result leaves any earlier value in place.
        if (result != null) {
            if (result.c == 7) {
                ar1.e = 3;
            } else {
                ar1.e = 2;
            }
        }
        // Replaces a missing result with new gs1(null, 1, 1), so callers can read fields without a
        // null check.
        return result == null ? new gs1(null, 1, 1) : result;
    }

    public static void invokeListener(AtomicReference reference, bk1 action) {
        // The reference is read once, so a listener swapped in or cleared after this line does not
        // affect this call.
        Object listener = reference.get();
        // With no listener set, the call does nothing and the action is never run.
        if (listener == null) {
            return;
        }
        try {
            // Lets the RemoteException handler below compile.
            if (false) {
                throw (RemoteException) null;
            }
            // Hands the listener to the action's c method, which decides what is invoked on it.
            action.c(listener);
        } catch (RemoteException e) {
            // RemoteException and NullPointerException are logged and not rethrown. Any other
            // exception from the action reaches the caller.
            k80.i("#007 Could not call remote method.", e);
        } catch (NullPointerException e2) {
            k80.h("NullPointerException occurs when invoking a method from a delegating listener.", e2);
        }
    }

    /**
     * Casts the argument to EventSink and calls dispatch. Any other type throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override
    public void c(Object o) {
        ((EventSink) o).dispatch();
    }

    /**
     * Converts an sRGB-encoded channel in 0..1 to linear light. Small values use a straight line,
     * for example 0.04 / 12.92 ≈ 0.0031. Larger ones use the power curve, for example 0.5 becomes
     * ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear. The threshold 0.0031308 equals 0.04045 / 12.92, so both branches
     * meet where the other function switches. Its exponent is 1/2.4, which turns linear 0.214 back
     * into about 0.5.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) (Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    // 2 = WindowManager.LayoutParams.TYPE_APPLICATION
    public static void applyWindowLayoutType(PopupWindow window) {
        // Applies the type to the popup passed in; a null window throws NullPointerException.
        window.setWindowLayoutType(2);
    }

    /**
     * Maps 0 to 1, 1 to 2 and 1000 to 1001. Every other input, negatives included, gives 0; for
     * example, 2 or 999 return 0.
     */
    public static int convertCode(int code) {
        if (code != 0) {
            if (code != 1) {
                if (code != 1000) {
                    return 0;
                }
                return 1001;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Returns normally for any non-null value and throws NullPointerException with a fixed message
     * only for null.
     */
    public static void checkProvidesNotNull(Object o) {
        if (o == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * When o is null, the message uses type.getCanonicalName(). For an anonymous or local class
     * that name is null, and String.valueOf turns it into the text "null must be set". The type is
     * only read when o is null.
     */
    public static void checkBuilderSet(Object o, Class type) {
        if (o == null) {
            throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * Builds a new ab2 on every call; nothing is cached, so two calls never return the same
     * object.
     */
    @Override
    public Object g_5() {
        return new ab2();
    }
}
