/*
 * Dialog base that inflates its subclass's view binding by reflection in onCreateView and returns
 * the binding root as the dialog content. onCreate applies a no-title style and, when
 * isSelfDissmiss is set, routes dismissal to doDissmiss.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.viewbinding.ViewBinding
import com.leyi.manghe.R
import java.lang.reflect.ParameterizedType

open class CompatDialogK<T : ViewBinding> : ExposedDialogFragment() {

    // 是否自我摧毁
    protected var isSelfDissmiss = false

    lateinit var viewBinding: T

    override fun onCreate(d: Bundle?) {
        super.onCreate(d)
        setStyle(STYLE_NO_TITLE, R.style.fw)
        // isSelfDissmiss is read only once, here, so a subclass must set it before onCreate.
        if (isSelfDissmiss) {
            setOnDismissListening { doDissmiss() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            //子类泛型中的类型，用此参数找到inflate方法，反射生成viewBinding
            val genType = javaClass.genericSuperclass as ParameterizedType
            val vCls = genType.actualTypeArguments[0] as Class<*>
            val mInflate = vCls.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            viewBinding = mInflate.invoke(null, inflater, container, false) as T
        } catch (e: Exception) {
            // Unlike the activity base, a failed lookup or inflate is rethrown, so viewBinding is
            // never left uninitialized when root is read.
            throw IllegalStateException("Cannot create view binding for ${javaClass.name}", e)
        }
        return viewBinding.root
    }

    protected open fun doDissmiss() {}
}
