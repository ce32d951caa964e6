/*
 * Builds the subclass's view binding by reflection in onCreate, before the base activity's own
 * onCreate runs, and exposes it through viewBinding and getViewBing. initData has an empty
 * default.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseKotlinActivity<T : ViewBinding> : BaseActivity<Any?, BasePresenter<*, *>?>() {

    var viewBinding: T? = null
            protected set;

    override fun getContentView(): Int {
        return 0
    }

    override fun getViewBing(): T? {
        return viewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            //子类泛型中的类型，用此参数找到inflate方法，反射生成viewBinding
            val type = this.javaClass.genericSuperclass
            // Only a class that directly extends this one with a concrete binding type, such as
            // BaseKotlinActivity<ActivityFooBinding>, yields a ParameterizedType here. Any other
            // case, or a failed inflate, leaves viewBinding null.
            if (type is ParameterizedType) {
                val tType = type.actualTypeArguments[0]
                val clazz = tType as Class<T>
                val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                viewBinding = method.invoke(null, layoutInflater) as T
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}
}
