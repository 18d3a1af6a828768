package model

/** Data of the live-preview panel; [config] lists its entries. */
class PreviewData(val config: Config?) {
    class Config(val entries: List<Any?>?)
}

/** Items of the indicator overlay bar. */
class IndicatorData(val items: List<Any?>?)
