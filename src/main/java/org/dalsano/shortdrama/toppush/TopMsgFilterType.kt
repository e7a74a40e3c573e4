/*
 * Integer codes that choose which VIP-related popup messages get filtered out.
 */
package org.dalsano.shortdrama.toppush

object TopMsgFilterType {
    // 不过滤
    const val FilterType_ALL=0
    // 忽略所有关于VIP的弹窗消息
    const val FilterType_IGNORE_ALL_VIP=1

    // 对于多层级，只过滤最终层级的VIP
    const val FilterType_ONLY_IGNORE_FINAL_VIP=2
}
