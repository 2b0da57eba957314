// Stand-in for the minified Material Components names that RoundedCornersLayout calls: g_2 is
// MaterialShapeDrawable (a0 = setFillColor), k_2.b_2() is ShapeAppearanceModel.builder()
// (o = setAllCornerSizes, m = build). Hands on to com.google.android.material.shape.
package hs

import android.content.res.ColorStateList
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class g_2(shapeAppearanceModel: ShapeAppearanceModel) : MaterialShapeDrawable(shapeAppearanceModel) {
    fun a0(fillColor: ColorStateList?) = setFillColor(fillColor)
}

object k_2 {
    fun b_2(): Builder = Builder(ShapeAppearanceModel.builder())

    class Builder(private val builder: ShapeAppearanceModel.Builder) {
        fun o(cornerSize: Float): Builder = apply { builder.setAllCornerSizes(cornerSize) }

        fun m(): ShapeAppearanceModel = builder.build()
    }
}
