/*
 * Renders a bot carousel message inside a chat list row. bindView reads the elements array from
 * the message JSON's attachment payload and hands it to setRecyclerView, which fills a ViewPager2
 * with those pages. The pager's look and its page-change callback are set up once per pager,
 * guarded by the view's activated flag. The adapter and the button state are reset on every bind.
 * The next and previous floating buttons step the pager one page, and they are shown or hidden
 * from the page index and the carousel size held in carouselSize.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import java.sql.DriverManager
import org.json.JSONArray
import org.json.JSONObject

class BotCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Element count of the last bound carousel. The page-change callback reads this field rather
     * than a captured size, because the callback is registered only once while the holder is
     * rebound with other messages.
     */
    var carouselSize = 0
    var currentPos = 0
    var lastPos = 0
    private val TAG = "BotCarouselViewHolder"
    private val nextButton: FloatingActionButton
    private val prevButton: FloatingActionButton
    private val viewPager: ViewPager2
    fun bindView(entity: ChatEntity) {
        // Listeners are set again on each bind, and setOnClickListener replaces the previous one,
        // so a recycled holder keeps a single listener per button.
        nextButton.setOnClickListener(View.OnClickListener { gotoNextCarousel() })
        prevButton.setOnClickListener(View.OnClickListener { gotoPrevCarousel() })
        // entity.message must be a JSON object, or the constructor throws JSONException. Once
        // attachment is present, payload and elements must exist too, because getJSONObject and
        // getJSONArray also throw when a key is missing.
        val jsonObject = JSONObject(entity.message)
        Log.i("dev-test", "[BotCarouselViewHolder] bindView jsonObject = $jsonObject")
        if (jsonObject.has("attachment")) {
            val jsonAttachment = jsonObject.getJSONObject("attachment")
            val payload = jsonAttachment.getJSONObject("payload")
            val elements = payload.getJSONArray("elements")
            Log.e("ReveTest", "setting recycler view==>$elements")
            carouselSize = elements.length()
            currentPos = 0
            lastPos = elements.length() - 1
            setRecyclerView(elements)
        } else {
            Log.e("ReveTest", "setting recycler view==> Attachment Not found")
        }
    }

    private fun setRecyclerView(elements: JSONArray) {
        // The activated flag marks a pager that was already configured, so a recycled holder does
        // not stack a second decoration or page-change callback on the same ViewPager2.
        if (!viewPager.isActivated()) {
            Log.e("CAROUSEL TEST", "Inside 1")
            viewPager.clipChildren = false
            viewPager.clipToPadding = false
            viewPager.offscreenPageLimit = 1
            val recyclerView =
                viewPager.getChildAt(0) as RecyclerView
            // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child,
            // and turning off overscroll there removes the edge glow.
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            val compositePageTransformer = CompositePageTransformer()
            val pageMarginPx = (40 * Resources.getSystem().displayMetrics.density).toInt()
            compositePageTransformer.addTransformer(MarginPageTransformer(pageMarginPx))
            viewPager.setPageTransformer(compositePageTransformer)
            viewPager.setActivated(true)
            // Translation distance in pixels: the peek width of the next page plus the current
            // page's side margin, both read from dimension resources.
            val value =
                (AppContext.getAccess().context.getResources().getDimension(R.dimen.revechatsdk_viewpager_next_item_visible)
                        + AppContext.getAccess().context.getResources()
                    .getDimension(R.dimen.revechatsdk_viewpager_current_item_horizontal_margin))
            // Pulls neighbouring pages inward so part of them stays visible, and shrinks them vertically
            val transformer = ViewPager2.PageTransformer { page: View, position: Float ->
                page.setTranslationX(-value * position)
                // At position plus or minus 1 a neighbour is scaled to 0.75 of its height, and at
                // plus or minus 0.5 to 0.875. The selected page, at position 0, stays at full
                // height.
                val scaleFactor = 0.25f
                page.setScaleY(1 - Math.abs(position) * scaleFactor)
            }
            viewPager.setPageTransformer(transformer)
            // Adds the same side margin used in value on both sides of every page, so adjacent
            // pages end up separated by twice that margin.
            val horizontalMarginItemDecoration = HorizontalMarginItemDecoration(  AppContext.getAccess().context,
                R.dimen.revechatsdk_viewpager_current_item_horizontal_margin
            )
            viewPager.addItemDecoration(horizontalMarginItemDecoration)
            showHideNextAndPrevButton(elements.length(), 0)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Uses carouselSize rather than elements, because this callback outlives the
                    // elements array it was created with.
                    showHideNextAndPrevButton(carouselSize, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
        } else {
            Log.e("CAROUSEL TEST", "Inside 2")
            DriverManager.println("$TAG setRecyclerView is  activated")
        }
        // The adapter is replaced on every bind, even when the configuration above was skipped, so
        // the pager always holds this message's elements.
        val myAdapter = ButtonAdapter(elements,  AppContext.getAccess().context, viewPager)
        viewPager.setAdapter(myAdapter)
        // Resets the buttons for page 0. This also covers rebinds where the setup branch and its
        // own call were skipped.
        showHideNextAndPrevButton(elements.length(), 0)
    }

    private fun gotoNextCarousel() {
        // Smooth-scrolls one page, and the resulting onPageSelected call refreshes the button
        // visibility.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true)
    }

    private fun gotoPrevCarousel() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true)
    }

    /**
     * currentPos here is the parameter, not the field. For example, size 1 at position 0 hides
     * both buttons. Size 3 shows only next at 0, both at 1, and only prev at 2.
     */
    private fun showHideNextAndPrevButton(size: Int, currentPos: Int) {
        Log.i(TAG, "showHideNextAndPrevButton size = $size and currentPos = $currentPos")
        if (currentPos == size - 1) {
            nextButton.setVisibility(View.GONE)

            if (currentPos != 0) {
                prevButton.setVisibility(View.VISIBLE)
            } else {
                prevButton.setVisibility(View.GONE)
                nextButton.setVisibility(View.GONE)
            }
        } else if (currentPos == 0) {
            prevButton.setVisibility(View.GONE)
            nextButton.setVisibility(View.VISIBLE)
        } else {
            prevButton.setVisibility(View.VISIBLE)
            nextButton.setVisibility(View.VISIBLE)
        }
    }

    class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * Converts the dimension resource to pixels once, at construction. getDimension already
         * applies the screen density, and toInt drops the fraction.
         */
        private val horizontalMarginInPx: Int =
            context.getResources().getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }
    }

    init {
        // Views are looked up once per holder and reused across binds.
        nextButton = itemView.findViewById(R.id.next)
        prevButton = itemView.findViewById(R.id.prev)
        viewPager = itemView.findViewById(R.id.view_pager)
    }
}
