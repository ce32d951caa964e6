/*
 * Models one goods entry with prices, id, picture, name and latticeType, plus five nullable Vo
 * objects, any of which may be null and must be checked before use.
 */
package com.talrera.bean

import androidx.annotation.Keep

/**
 * discountType is the only var, so it alone can change after construction.
 */
@Keep
data class GoodsItem(val actualPrice: Int,
                     var discountType: Int,
                     val homeV4BaseGoodsVo: HomeV4BaseGoodsVo?,
                     val homeV4WheelVo: HomeV4WheelVo?,
                     val homeV4FirstVo: HomeV4FirstVo?,
                     val homeV4BagVo: HomeV4BagVo?,
                     val putBoxActVo: PutBoxActVo?,
                     val id: String,
                     val latticeType:Int,
                     val pic: String,
                     /**
                      * 商品名称
                      */
                     val name: String,    // 商品名称
                     val price: Int)
