/*
 * Builds a RecyclerView list that mixes document rows with native ad rows. setData wraps each item
 * in WrapData and, unless ads are off or the user is VIP, inserts null-valued ad placeholders at
 * fixed indices. getItemViewType then tells the two kinds apart by whether the value is null.
 * Content rows are bound as DocFile entries of a DocAdapter, with search highlighting, favourite,
 * selection and thumbnail state. Ad rows either reuse a NativeAd from loadedAds or start a new
 * request through loadNativeAd, and populateNativeAd fills an ad view's assets and can add the ad
 * to loadedAds for later rows.
 */
package app.adlist

import android.annotation.SuppressLint
import android.content.Context
import android.os.RemoteException
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import model.WrapType
import util.EnumOrdinals
import java.io.File
import java.util.Locale
import app.binding.FileDetailBinding
import util.DateFormatter
import app.tools.DocAdapter
import app.tools.ItemClickListener as FavoriteClickListener
import app.tools.DeleteDocAction as ItemClickAction
import app.tools.ItemLongClickListener
import app.tools.ItemViewClickListener as MoreClickListener
import extensions.ViewUtils
import extensions.FileUtilsKt.stripAccents
import model.DocFile

/**
 * Subclasses must also be DocAdapter and T must be DocFile, since onBindViewHolder casts the
 * adapter and each content value to those types.
 */
abstract class AdsListAdapter<T : Any, V : ViewBinding>(adType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_CONTENT = 0
        private const val TYPE_AD = 1
    }

    /**
     * Set by setData, which also forces it true for VIP users; when true, onBindViewHolder loads
     * no ads.
     */
    var adsDisabled: Boolean = false

    inner class ContentViewHolder(binding: FileDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: V = binding as V
    }

    inner class AdViewHolder(val adView: View) : RecyclerView.ViewHolder(adView)

    /**
     * Rows in display order, so indices here are adapter positions, not positions in the caller's
     * data list; a null value marks an ad slot.
     */
    val items: MutableList<WrapData<T>> = ArrayList()
    /**
     * A null value can only come from an ad placeholder inserted by setData.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].value != null) {
            TYPE_CONTENT
        } else {
            TYPE_AD
        }
    }

    /**
     * Number of candidate ad slots; with adStep 10 the candidates are indices 0, 10 and 20.
     */
    val adInterval = 3

    val adStep = 10

    @LayoutRes
    val adLayoutRes: Int = R.layout.native_ads_template_normal

    /**
     * Replaces all rows. An ad slot is kept only where the data list is at least that long: 15
     * items give slots 0 and 10, 25 items give 0, 10 and 20, and an empty list still gets a slot
     * at 0. Inserts run in ascending order, so each later index already counts the ads placed
     * before it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<T>, adsDisabled: Boolean) {
        this.adsDisabled = adsDisabled

        // VIP status overrides the caller's flag, so VIP users never get ad placeholders.
        if (App.app.sharedPref.isVip) {
            this.adsDisabled = true
        }

        val list = dataList.toList()
        val wrapList = mutableListOf<WrapData<T>>()
        list.forEach { wrapList.add(WrapData(it)) }

        if (!this.adsDisabled) {
            val lastAdPosition = (adInterval - 1) * adStep
            adPositions = (0..lastAdPosition step adStep).filter { dataList.size >= it }.distinct()

            // Slots alternate templates by their order: the first and third get MEDIUM, the second
            // gets NORMAL.
            adPositions.forEachIndexed { index: Int, pos: Int ->
                if (index % 2 == 0) {
                    wrapList.add(pos, WrapData<T>(null, WrapType.MEDIUM, 1))
                } else {
                    wrapList.add(pos, WrapData<T>(null, WrapType.NORMAL, 1))
                }
            }
        }

        // The whole list is replaced, so a full notifyDataSetChanged is used instead of item-level
        // notifications.
        items.clear()
        items.addAll(wrapList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CONTENT) {
            val binding = FileDetailBinding.inflate(LayoutInflater.from(parent.context), parent)
            ContentViewHolder(binding)
        } else {
            // attachToParent is false because RecyclerView attaches the row itself.
            val adView = LayoutInflater.from(parent.context).inflate(adLayoutRes, parent, false)
            AdViewHolder(adView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        val itemView = holder.itemView
        if (type == TYPE_CONTENT) {
            val contentHolder = holder as AdsListAdapter<T, V>.ContentViewHolder
            val value = items[position].value
            val context = itemView.context
            // Content rows are bound as documents of DocAdapter
            val adapter = this as DocAdapter
            val binding = contentHolder.binding as FileDetailBinding
            val item = value as DocFile?
            if (item != null) {
                binding.layoutDetail.visibility = View.VISIBLE
                binding.ivOption.setImageResource(R.drawable.ic_file_more_option)
                val file = File(item.path)
                val name = item.fileName
                val spannable = SpannableString(name)
                // Name and search text are both accent-stripped and lowercased so that matching
                // ignores case and accents; the spans are then set on the original name at the
                // match indices.
                val normalizedName = stripAccents(name).lowercase()
                // The normalized search text is written back into the adapter, so later binds read
                // it already normalized.
                adapter.searchText = stripAccents(adapter.searchText).lowercase()
                // An empty search leaves the name unhighlighted.
                if (adapter.searchText != "") {
                    try {
                        // Highlights every occurrence of the search text in the file name
                        Regex.fromLiteral(adapter.searchText).findAll(normalizedName).forEach { match ->
                            val color = ContextCompat.getColor(context, R.color.main_color)
                            // Regex.fromLiteral treats characters such as '.' literally. For
                            // example, the name "Report.pdf" with the search "re" matches only at
                            // 0..1, giving one span over "Re".
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                match.range.first,
                                match.range.last + 1,
                                0,
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.tvName.text = spannable
                // The date comes from the file's last-modified time on disk.
                binding.tvDate.text = DateFormatter.formatDate(file.lastModified())
                if (item.isFavorite) {
                    binding.ivFavorite.setImageResource(R.drawable.ic_add_favorite_active)
                } else {
                    binding.ivFavorite.setImageResource(R.drawable.ic_add_favorite_inactive)
                }
                if (item.isSelected) {
                    binding.layoutSelected.visibility = View.VISIBLE
                } else {
                    ViewUtils.gone(binding.layoutSelected)
                }
                val thumbnail = binding.ivThumbnail
                // Files of type 6 show a thumbnail loaded from the file itself
                if (item.idType != 6) {
                    // Clearing cancels any Glide load still aimed at this recycled ImageView, so a
                    // thumbnail from an earlier row cannot replace the icon.
                    Glide.with(context).clear(thumbnail)
                    item.iconSource?.let { thumbnail.setImageResource(it) }
                } else {
                    // The image is decoded at 128 by 128 and fitted with centerInside; a failed
                    // load shows the error drawable instead.
                    val request = (Glide.with(context).load(file.path)
                        .error(R.drawable.ic_file_more_option_information) as RequestBuilder<*>).override(128, 128) as RequestBuilder<*>
                    (request.centerInside() as RequestBuilder<*>).into(thumbnail)
                    thumbnail.setCornerRadius(0.0f)
                }
                if (file.exists()) {
                    binding.btnMore.visibility = View.VISIBLE
                } else {
                    binding.btnMore.visibility = View.INVISIBLE
                }
                // Selection mode swaps the favourite and more buttons for a select toggle, whose
                // activated state mirrors item.isSelected.
                if (adapter.isSelecting) {
                    binding.btnSelect.visibility = View.VISIBLE
                    ViewUtils.gone(binding.btnFavorite)
                    ViewUtils.gone(binding.btnMore)
                } else {
                    ViewUtils.gone(binding.btnSelect)
                    binding.btnFavorite.visibility = View.VISIBLE
                    binding.btnMore.visibility = View.VISIBLE
                }
                binding.btnSelect.isActivated = item.isSelected
                // These listeners capture the bind-time position, so rows must be rebound after
                // earlier rows are removed, which removeItemAndRefresh does.
                binding.btnFavorite.setOnClickListener(FavoriteClickListener(adapter, item, position))
                binding.btnMore.setOnClickListener(MoreClickListener(adapter, item, position))
                if (adapter.isSelectable) {
                    binding.root.setOnLongClickListener(ItemLongClickListener(adapter, item))
                }
                ViewUtils.setOnClick(binding.root, ItemClickAction(adapter, item))
            }
        } else if (!adsDisabled) {
            // Ads load only if they are enabled and the user is not VIP, and both are checked
            // again at bind time.
            if (!App.app.sharedPref.isVip) {
                val wrapData = items[position]
                val context = itemView.context
                // The slot's WrapType ordinal indexes loadedAds. A cached ad at that index is
                // reused, while an empty cache, or an index equal to the cache size, starts a
                // fresh load.
                val i = EnumOrdinals.ordinal(wrapData.type)
                val adGroup = itemView.findViewById<ViewGroup>(R.id.adGroup)
                val ads = loadedAds
                if (ads.isEmpty()) {
                    loadNativeAd(context, adGroup, null)
                    return
                }
                if (ads.size == i) {
                    loadNativeAd(context, adGroup, null)
                } else {
                    loadNativeAd(context, adGroup, ads[i])
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns only content values in display order; ad placeholders, whose value is null, are
     * skipped.
     */
    fun getDataItems(): ArrayList<T> {
        val list = arrayListOf<T>()
        items.forEach {
            it.value?.let { item -> list.add(item) }
        }
        return list
    }

    /**
     * Leaves items unchanged and only rebinds the first row whose value equals item.
     */
    fun removeItem(item: T) {
        try {
            val i = items.indexOfFirst { it.value == item }
            notifyItemChanged(i)
        } catch (e: Exception) {
        }
    }

    /** Redraws the row at position, as removeItem does for a row found by value (its star after a favourite change). */
    fun removeItemAt(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Removes the first row equal to item. If none matches, indexOfFirst gives -1, removeAt
     * throws, and the catch leaves everything unchanged.
     */
    fun removeItemAndRefresh(item: DocFile) {
        try {
            val i = items.indexOfFirst { it.value == item }
            items.removeAt(i)
            notifyItemRemoved(i)
            // Rebinding from the removed index onward refreshes the positions captured by click
            // listeners in the rows that shifted up.
            notifyItemRangeChanged(i, itemCount)
        } catch (e: Exception) {
        }
    }

    /**
     * Puts newItem in oldItem's row and rebinds it; when oldItem is absent, it only rebinds the
     * row whose value equals newItem.
     */
    fun replaceItem(oldItem: DocFile, newItem: DocFile) {
        val i = items.indexOfFirst { it.value == oldItem }
        if (i == -1) {
            removeItem(newItem as T)
        } else {
            items[i] = WrapData(newItem as T)
            notifyItemChanged(i)
        }
    }

    /**
     * Indices at which the last setData call inserted ad slots.
     */
    var adPositions: List<Int> = listOf()

    /**
     * Cache filled by populateNativeAd when addToLoaded is true; onBindViewHolder reuses its
     * entries by slot ordinal.
     */
    val loadedAds = arrayListOf<NativeAd>()

    /**
     * Shows a given ad at once, or else shows the shimmer and requests a new native ad; the ad
     * content stays invisible until an ad is populated into it.
     */
    fun loadNativeAd(
        context: Context,
        adGroup: ViewGroup,
        nativeAd: NativeAd?,
    ) {
        val shimmerFrameLayout = adGroup.findViewById<ShimmerFrameLayout>(R.id.layoutShimmer)
        val unifiedAdView = adGroup.findViewById<LinearLayout>(R.id.lnGroupAds)
        if (unifiedAdView != null) {
            ViewUtils.applyRootStyle(unifiedAdView, R.color.primary10, R.color.primary11, 0)
        }
        unifiedAdView.visibility = View.INVISIBLE
        adGroup.visibility = View.VISIBLE

        nativeAd?.let {
            populateNativeAd(adGroup as NativeAdView, it, false)
            ViewUtils.gone(shimmerFrameLayout)
            unifiedAdView.visibility = View.VISIBLE
        } ?: run {
            shimmerFrameLayout?.visibility = View.VISIBLE
            val builder = AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
            // A loaded ad is delivered to AdLayoutCallback, which receives this adapter and the
            // views to update.
            val listener = AdLayoutCallback(this, adGroup, shimmerFrameLayout, unifiedAdView)
            // If attaching the listener or the options fails, the failure is logged and loading
            // goes on.
            try {
                builder.forNativeAd(listener)
            } catch (e: RemoteException) {
                Log.w("AdsListAdapter", "Failed to add google native ad listener", e)
            }
            // On a load failure the whole ad slot and its shimmer are hidden rather than left as a
            // blank row.
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    ViewUtils.gone(adGroup)
                    ViewUtils.gone(shimmerFrameLayout)
                }
            })
            try {
                builder.withNativeAdOptions(NativeAdOptions.Builder().build())
            } catch (e: RemoteException) {
                Log.w("AdsListAdapter", "Failed to specify native ad options", e)
            }
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Every asset view is registered on the NativeAdView before setNativeAd runs at the end, so
     * the SDK can tie clicks and impressions to those views.
     */
    fun populateNativeAd(
        adView: NativeAdView,
        nativeAd: NativeAd,
        addToLoaded: Boolean,
    ) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        val headline = adView.headlineView as TextView
        headline.text = nativeAd.headline
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            try {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            } catch (ex: Exception) {
            }
        }

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            try {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            } catch (ex: Exception) {
            }
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            try {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable,
                )
                adView.iconView?.visibility = View.VISIBLE
            } catch (ex: Exception) {
            }
        }
        // These lines run after the per-field checks, so in this layout the body is always visible
        // and price, store and rating are always gone.
        adView.bodyView?.visibility = View.VISIBLE
        adView.priceView?.let { ViewUtils.gone(it) }
        adView.storeView?.let { ViewUtils.gone(it) }
        adView.starRatingView?.let { ViewUtils.gone(it) }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            try {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            } catch (ex: Exception) {
            }
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        }
        adView.setNativeAd(nativeAd)

        // Only callers passing true grow the cache; loadNativeAd passes false for an ad taken from
        // the cache, so cached ads are not added twice.
        if (addToLoaded) {
            loadedAds.add(nativeAd)
        }
    }
}
