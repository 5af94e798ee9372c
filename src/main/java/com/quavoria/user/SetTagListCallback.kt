/*
 * Loads a received list of strings into the name field's dropdown adapter and refreshes it; a null
 * or empty list changes nothing.
 */
package com.quavoria.user

internal class SetTagListCallback(
    private val adapter: SetUserInfoActivity.LawFirmAdapter,
    private val activity: SetUserInfoActivity
) :
    (List<String>?) -> Unit {
    override fun invoke(result: List<String>?) {
        if (result != null && !result.isEmpty()) {
            adapter.setItems(result as MutableList<String>)
            activity.binding.edtSettingsName.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
    }
}
