package contract;

import com.quavoria.data.FilterConditionData;

import java.util.List;

/**
 * The search filter pop-ups and their lists report back through one listener: a confirmed choice
 * (the conditions, or the sort order), a tapped row, a selected tab, and a changed list. Each
 * screen overrides what it listens to; the rest do nothing. Lists may be read-only or mutable.
 */
public interface SearchFilterContract {

    interface ConditionFilterListener {
        /** The user confirmed: the selected conditions, or the chosen sort order. */
        default void onConfirm(Object data) {
        }

        /** A row of a list was tapped; for suggestions, the suggestion itself. */
        default void onItemClick(int position) {
        }

        default void onItemClick(Object data) {
        }

        /** A row was checked or unchecked. */
        default void onItemSelected(int position) {
        }

        default void onTabSelected(int position) {
        }

        default void onConditionsChanged(List<FilterConditionData> conditions) {
        }

        // The same four under the names other pop-ups and lists use.
        default void onData(Object data) {
        }

        default void onResult(Object data) {
        }

        default void onDataSelected(Object data) {
        }

        default void onPositionChanged(int position) {
        }

        default void onTabChanged(int position) {
        }

        default void onIndexChanged(int position) {
        }

        default void onTypeChange(int type) {
        }

        default void onRadiusChange(int radius) {
        }

        default void onConditionChanged(int position) {
        }

        default void onConditionSelected(int position) {
        }

        default void onListChanged(List<FilterConditionData> list) {
        }

        default void onChildrenChanged(List<FilterConditionData> children) {
        }

        default void onConditionsChange(List<FilterConditionData> conditions) {
        }
    }
}
