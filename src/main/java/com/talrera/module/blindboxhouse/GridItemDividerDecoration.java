package com.talrera.module.blindboxhouse;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDividerDecoration extends RecyclerView.ItemDecoration {

  private Drawable divider;

  /**
   * 水平方向
   */
  public final static int Horizon = 0;

  /**
   * 垂直方向
   */
  public final static int VERTICAL = 1;

  /**
   * 方向
   */
  private int orientation;

  /**
   * 分割线宽度
   */
  private int dividerSize;

  private int lastRowItemCount;

  /**
   * @param divider     分割线 drawable
   * @param orientation 方向
   * @param dividerSize 分割线宽度
   */
  public GridItemDividerDecoration(Drawable divider, int orientation, int dividerSize) {

    this.divider = divider;
    this.orientation = orientation;

    // With an explicit size, the drawable's intrinsic size is ignored.
    setDividerSize(dividerSize);
  }

  /**
   * @param divider     分割线 drawable
   * @param orientation 方向
   */
  public GridItemDividerDecoration(Drawable divider, int orientation) {
    this.divider = divider;
    this.orientation = orientation;
    initDividerSize();
  }

  /**
   * 获取分割线尺寸
   */
  private void initDividerSize() {
    // 获取分割线尺寸
    if (orientation == VERTICAL) {
      dividerSize = divider.getIntrinsicHeight();
    } else if (orientation == Horizon) {
      dividerSize = divider.getIntrinsicWidth();
    }


  }

  /**
   * 设置分割线宽度
   *
   * @param dividerSize
   */
  private void setDividerSize(int dividerSize) {

    this.dividerSize = dividerSize;

  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);

    // Only works with a GridLayoutManager; any other layout manager makes this cast throw.
    int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

    // Children in the last row: 10 children over 3 spans leaves 1, while 9 children give 0, which
    // becomes 3 below.
    lastRowItemCount = parent.getChildCount() % spanCount;
    lastRowItemCount = lastRowItemCount == 0 ? spanCount : lastRowItemCount;

    // 除最后一行外的View数
    int count = parent.getChildCount() - lastRowItemCount;

    Drawable divider = this.divider;
    int dividerSize = this.dividerSize;

    // The last row gets no divider.
    for (int i = 0; i < count; i++) {

      View child = parent.getChildAt(i);

      if (orientation == VERTICAL) {
        divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerSize);
      }

      if (orientation == Horizon) {
        divider.setBounds(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom());
      }

      divider.draw(c);


    }
  }
}
