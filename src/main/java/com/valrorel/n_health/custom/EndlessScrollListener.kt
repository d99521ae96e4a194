package com.valrorel.n_health.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to its last row. The first page is the caller's
 * own request, so the first one asked for here is page 2. A request waits until setIsLoading re-arms
 * the listener, and none is made again while the list has not grown since the last one; a list that
 * shrinks, as a new filter empties it, starts again from page 1.
 */
class EndlessScrollListener : RecyclerView.OnScrollListener() {

    interface OnLoadMoreListener {
        fun onLoadMore(count: Int)
    }

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var isLoading = false
    private var page = 1
    private var previousTotal = 0
    private var requestedAt = -1

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    /**
     * The page asked for has arrived.
     */
    fun setIsLoading() {
        isLoading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = layoutManager.itemCount
        if (total < previousTotal) {
            page = 1
            requestedAt = -1
        }
        previousTotal = total
        if (!isLoading && total > 0 && total != requestedAt && layoutManager.findLastVisibleItemPosition() == total - 1) {
            isLoading = true
            requestedAt = total
            page++
            onLoadMoreListener?.onLoadMore(page)
        }
    }
}
