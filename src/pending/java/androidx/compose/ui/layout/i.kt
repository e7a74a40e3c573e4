@file:JvmName("i")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap

/** Max intrinsic height of [policy], measured with [width] as the max width. */
fun a(
    policy: MultiContentMeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int,
): Int {
    // fastMap keeps the group nesting and order, so the policy sees the same content group at each
    // index as in a real measure.
    val nodes =
        measurables.fastMap { measurablesForSubcompose ->
            measurablesForSubcompose.fastMap {
                // Each child is tagged to answer with its max intrinsic height rather than take
                // part in a full measurement.
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Max,
                    widthHeight = IntrinsicWidthHeight.Height
                )
            }
        }
    val layoutResult =
        with(policy) {
            // Carrying over layoutDirection keeps direction-dependent policies consistent with
            // real layout. Constraints(maxWidth = width) leaves height unbounded; for width 200 it
            // gives minWidth 0, maxWidth 200, minHeight 0 and an unbounded maxHeight.
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(nodes, Constraints(maxWidth = width))
        }
    // The result's width is ignored; only the height answers the query.
    return layoutResult.height
}

/** Max intrinsic width of [policy], measured with [height] as the max height. */
fun b(
    policy: MultiContentMeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int,
): Int {
    val nodes =
        measurables.fastMap { measurablesForSubcompose ->
            measurablesForSubcompose.fastMap {
                // Tagged as max intrinsic width, the counterpart of a on the other axis.
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Max,
                    widthHeight = IntrinsicWidthHeight.Width
                )
            }
        }
    // Bounds only the height and leaves width unbounded, then takes the width from the result.
    return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(nodes, Constraints(maxHeight = height))
        }
        .width
}

/** Min intrinsic height of [policy], measured with [width] as the max width. */
fun c(
    policy: MultiContentMeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int,
): Int {
    val nodes =
        measurables.fastMap { measurablesForSubcompose ->
            measurablesForSubcompose.fastMap {
                // Min instead of Max; otherwise the same steps as a.
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Min,
                    widthHeight = IntrinsicWidthHeight.Height
                )
            }
        }
    val layoutResult =
        with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(nodes, Constraints(maxWidth = width))
        }
    return layoutResult.height
}

/** Min intrinsic width of [policy], measured with [height] as the max height. */
fun d(
    policy: MultiContentMeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int,
): Int {
    val nodes =
        measurables.fastMap { measurablesForSubcompose ->
            measurablesForSubcompose.fastMap {
                // Min intrinsic width of each child, mirroring b.
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Min,
                    widthHeight = IntrinsicWidthHeight.Width
                )
            }
        }
    // Same height-bounded measure as b, returning the resulting width.
    return with(policy) {
            IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
                .measure(nodes, Constraints(maxHeight = height))
        }
        .width
}
