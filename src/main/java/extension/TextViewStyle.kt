package extension

/** The text appearances applyTextStyle knows: title, body text, anything else. */
enum class TextViewStyle {
    TEXT_STYLE_TITLE,
    TEXT_STYLE_CONTENT,
    TEXT_STYLE_OTHER
}
