/*
 * Calls the subclass's onLoadMore when a list using a LinearLayoutManager comes to rest with its
 * last item fully visible, provided the last scroll step moved toward the end of the list.
 */
package cn.tormebex.brailledisplay.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 从下往上滑动才会加载更多，不加判断方向每次轻微滑动到最后一项都会加载
 */

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With an empty list both sides equal -1, the NO_POSITION value, so only the direction
        // flag decides.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastCompletelyVisibleItemPosition()
                == linearLayoutManager.getItemCount() - 1 && isSlidingUpward) {
            //加载更多
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each step overwrites the flag, so only the final step before the list goes idle counts.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
