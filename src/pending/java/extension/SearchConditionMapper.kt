package extension

import com.quavoria.data.SearchCondition

fun List<SearchCondition>.toConditionStrings(): Array<String> {
    val searchConditionStringList = java.util.ArrayList<String>()
    for (i in indices) {
        searchConditionStringList.add(
            this[i].type + "+" + this[i].value
                + "+" + this[i].searchType + "+" + this[i].label
        )
        if (this[i].type?.contains("searchWord") == true) {
            // 替换"法院观点：",变成"!"
            searchConditionStringList[i] = searchConditionStringList[i].replace("法院观点：", "!")
            searchConditionStringList[i] = searchConditionStringList[i].replace("法院观点:", "!")
        }
    }
    return searchConditionStringList.toTypedArray()
}

/** The condition strings for callers that reach them through an object. */
object SearchConditionMapper {
    @JvmStatic
    fun toSearchParams(conditions: List<SearchCondition>): Array<String> = conditions.toConditionStrings()

    @JvmStatic
    fun map(conditions: List<SearchCondition>): Array<String> = conditions.toConditionStrings()

    @JvmStatic
    fun convert(conditions: List<SearchCondition>): Array<String> = conditions.toConditionStrings()
}
