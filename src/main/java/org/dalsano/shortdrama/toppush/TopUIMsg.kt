package org.dalsano.shortdrama.toppush

/**
 * 弹窗消息体
 * @param data: 复杂类型 [PushDataDetail]、[CountDownEvent] */
class TopUIMsg(var data:Any) {
    companion object {
        /**
         * Any object is accepted here; canShow decides whether it can be displayed.
         */
        fun from(data: Any): TopUIMsg {
            return TopUIMsg(data)
        }
    }
}
