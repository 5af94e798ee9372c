package com.pelrivel.readlaw.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * TThis implementation will take any subclass of a {@link BaseAdapter} to show items grouped into sections. Does have O(n)
 * runtime performance on getting views.
 * <p/>
 * <p/>
 * <p/>
 * It shares the same semantics as a ListAdapter with the main
 * subclassed methods: {@link #getRowViewType(int, int)},
 * {@link #getRowViewTypeCount()}, {@link #getRowItem(int, int)},
 * {@link #getRowId(int, int)}, {@link #getRowView(int, int, View, ViewGroup)},
 * {@link #getSectionHeaderView(int, View, ViewGroup)} and {@link #getCount()}
 * <p/>
 * <p/>
 * <p/>
 * Simple example:
 * <p/>
 * <code>
 * adapter = new SectionedBaseAdapter() {
 * <p/>
 * &#064;Override public Object getRowItem(int section, int row) { return restaurantsBySection.get(section).get(row).getName(); }
 * <p/>
 * &#064;Override public int getSectionViewTypeCount() { // we have 2 section (headers) with different format return 2; }
 * <p/>
 * &#064;Override public int getRowViewTypeCount() { // we have 2 rows with different format return 2; }
 * <p/>
 * &#064;Override public int getRowViewType(int section, int row) { return (section == 1 && row == 0) ? 1 : 0; }
 * <p/>
 * &#064;Override public int getSectionViewType(int section) { return (section == 1) ? 1 : 0; }
 * <p/>
 * &#064;Override public long getRowId(int section, int row) { return row; }
 * <p/>
 * &#064;Override public int computeCountForSection(int section) { return restaurantsBySection.get(section).size(); }
 * <p/>
 * &#064;Override public int computeSectionCount() { return restaurantsBySection.size(); }
 * <p/>
 * &#064;Override public View getRowView(int section, int row, View convertView, ViewGroup parent) { TextView tv = new TextView(parent.getContext());
 * tv.setText("R" + row); tv.setBackgroundColor(Color.GRAY); return tv; }
 * <p/>
 * &#064;Override public View getSectionHeaderView(int section, View convertView, ViewGroup parent) { TextView tv = new TextView(parent.getContext());
 * tv.setText("S" + section); return tv; }
 * };
 * </code>
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.HeaderAdapter {

  private static int defaultItemViewType = 0;
  private static int defaultSectionViewType = 0;
  /**
   * These caches stay valid only until notifyDataSetChanged or notifyDataSetInvalidated clears
   * them. Changing the data without one of those calls leaves positions and counts stale.
   */
  private SparseArray<Integer> sectionIndexCache = new SparseArray<>();
  private SparseArray<Integer> rowIndexCache = new SparseArray<>();
  private SparseArray<Integer> sectionSizeCache = new SparseArray<>();
  /**
   * -1 means not yet computed. An empty adapter caches 0, which counts as computed.
   */
  private int cachedCount = -1;
  private int cachedSectionCount = -1;

  /**
   * Get a cached value of computeCountForSection(index)
   *
   * @param index
   *     - the section index
   * @return - cached size of the section.
   */
  private int getCachedCountForSection(int index) {
    // A null entry means the section has not been computed since the last reset.
    Integer ret = sectionSizeCache.get(index);
    if (ret != null) {
      return ret;
    } else {
      int count = computeCountForSection(index);
      sectionSizeCache.put(index, count);
      return count;
    }
  }

  /**
   * get a cached value of computeSectionCount()
   *
   * @return cached size of sections
   */
  private int getSectionCount() {
    if (cachedSectionCount >= 0) {
      return cachedSectionCount;
    } else {
      cachedSectionCount = computeSectionCount();
      return cachedSectionCount;
    }

  }

  /**
   * Walks the sections, adding one header plus the rows of each, so the cost grows with the
   * section count. With section sizes 2 and 3, the headers sit at positions 0 and 3.
   */
  @Override final public boolean isSectionHeader(int position) {

    int sum = 0;
    for (int i = 0; i < getSectionCount(); i++) {
      if (position == sum) {
        return true;
      } else if (position < sum) {
        return false;
      }

			/* Include section header in sum */
      sum++;

      sum += getCachedCountForSection(i);
    }
    // Reached for rows of the last section and for positions past the end.
    return false;
  }

  @Override public int getSectionViewType(int section) {
    return defaultSectionViewType;
  }

  /**
   * Each section spans its row count plus one header. With sizes 2 and 3, section 0 covers
   * positions 0-2 and section 1 covers 3-6.
   */
  @Override final public int getSectionForPosition(int position) {
    Integer ret = sectionIndexCache.get(position);
    if (ret != null) {
      return ret;
    } else {
      int sum = 0;
      for (int i = 0; i < getSectionCount(); i++) {
        int temp = sum;
        sum += getCachedCountForSection(i) + 1;
        if (position >= temp && position < sum) {
          sectionIndexCache.put(position, i);
          return i;
        }
      }
      // Positions past the end map to section 0 and are not cached.
      return 0;
    }
  }

  @Override final public int getCount() {
    if (cachedCount >= 0) {
      return cachedCount;
    } else {
      // With sizes 2 and 3 the total is 2+1 + 3+1 = 7.
      int total = 0;
      for (int i = 0; i < getSectionCount(); i++) {
        total += getCachedCountForSection(i)           /* Add number of items */
                 + 1;                                        /* Add the section header */
      }
      cachedCount = total;
      return total;
    }
  }

  /**
   * On a header position the row is -1, so getRowItem and getRowId receive row -1 there.
   */
  @Override final public Object getItem(int position) {
    return getRowItem(getSectionForPosition(position), getRowForPosition(position));
  }

  @Override final public long getItemId(int position) {
    return getRowId(getSectionForPosition(position), getRowForPosition(position));
  }

  @Override final public int getItemViewType(int position) {

    if (isSectionHeader(position)) {
      // Header types start after the first getRowViewTypeCount() ids. With the defaults, rows
      // report 0 and headers report 1, within a getViewTypeCount() of 2.
      return getRowViewTypeCount() + getSectionViewType(getSectionForPosition(position));
    } else {
      return getRowViewType(getSectionForPosition(position), getRowForPosition(position));
    }
  }

  @Override final public View getView(int position, View convertView, ViewGroup parent) {
    if (isSectionHeader(position)) {
      return getSectionHeaderView(getSectionForPosition(position), convertView, parent);
    } else {
      return getRowView(getSectionForPosition(position), getRowForPosition(position), convertView, parent);
    }

  }

  /**
   * This must stay above every value getItemViewType returns, because ListView sizes its
   * recycled-view storage from it.
   */
  @Override final public int getViewTypeCount() {
    return getSectionViewTypeCount() + getRowViewTypeCount();
  }

  /**
   * Get the row view type for a given row
   *
   * @param section
   *     - the section of the row
   * @param row
   *     - the relative index of the row in its section
   * @return an identifier of type of the row view. Starting at 0 and ending at getRowViewTypeCount()
   */
  public int getRowViewType(int section, int row) {
    return defaultItemViewType;
  }

  /**
   * How many types of rows do you have
   *
   * @return the number of types of rows that will be returned by getRowView. Each type of row should have the same layout (convertView). Default is 1.
   */
  public int getRowViewTypeCount() {
    return 1;
  }

  /**
   * Number of types of sections headers that will be returned by getSectionView. Each section should be of the same type. Default is 1.
   *
   * @return the number of types of sections headers that will be returned by getSectionView
   */
  public int getSectionViewTypeCount() {
    return 1;
  }

  /**
   * Get the row (the non-header) display for a given position of a section
   *
   * @param section
   *     the section index of the row
   * @param row
   *     the relative position of the row in its section (so the first row in each section is 0)
   * @param convertView
   *     the recyclable view
   * @param parent
   *     the parent viewgroup
   * @return the view of the row
   * @see android.widget.Adapter#getView(int, View, ViewGroup)
   */
  public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

  /**
   * Get the section header view
   *
   * @param section
   *     the section index
   * @param convertView
   *     a recycled view
   * @param parent
   * @return the view to put into the list
   */
  @Override
  public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

  /**
   * Compute the number of rows inside a section
   *
   * @param section
   *     - the section index
   * @return the number of rows in the section (not include sections headers)
   */
  public abstract int computeCountForSection(int section);

  /**
   * Compute the number of sections
   *
   * @return the number of sections
   */
  public abstract int computeSectionCount();

  /**
   * Get the item (such as Data) of the row for a section and position relative to the section.
   *
   * @param section
   *     - section index
   * @param row
   *     - relative position to section
   * @return the relevant item (such as data) for that row.
   */
  abstract public Object getRowItem(int section, int row);

  /**
   * Get the row Id for a position relative to a section
   *
   * @param section
   *     - section index
   * @param row
   *     - row relative position in its section
   * @return the id according to the backend (such as database id)
   */
  abstract public long getRowId(int section, int row);

  /**
   * Get the row index in its section, from the given position of total list
   *
   * @param position
   *     - position in list
   * @return the row of the item in its section
   */
  public int getRowForPosition(int position) {
    Integer ret = rowIndexCache.get(position);
    if (ret != null) {
      return ret;
    } else {
      int sum = 0;
      for (int i = 0; i < getSectionCount(); i++) {
        int tempSum = sum;
        sum += getCachedCountForSection(i) + 1;
        if (position >= tempSum && position < sum) {
          // A header position gives -1. With sizes 2 and 3, position 5 is in section 1 and gives
          // row 5 - 3 - 1 = 1.
          int row = position - tempSum - 1;
          rowIndexCache.put(position, row);
          return row;
        }
      }
      // Positions past the end map to row 0 and are not cached.
      return 0;
    }
  }

  /**
   * The caches are reset before super notifies observers, because the list reads getCount() again
   * in response.
   */
  @Override public void notifyDataSetChanged() {
    sectionIndexCache.clear();
    rowIndexCache.clear();
    sectionSizeCache.clear();
    cachedCount = -1;
    cachedSectionCount = -1;
    super.notifyDataSetChanged();
  }

  @Override public void notifyDataSetInvalidated() {
    sectionIndexCache.clear();
    rowIndexCache.clear();
    sectionSizeCache.clear();
    cachedCount = -1;
    cachedSectionCount = -1;
    super.notifyDataSetInvalidated();
  }
}
