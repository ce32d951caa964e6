/*
 * Supplies spinner rows from a list of strings, inflating the given layout for each row and
 * putting the item text into its tv_text view. The tag picks how the values "1" to "4" are styled:
 * under "优先级" they get a drawable shape background, under "严重程度" a mipmap image. Under any tag
 * they also get a text colour from a fixed four-step scale. getView styles the closed spinner and
 * getDropDownView the open list the same way, so a change to one must be copied to the other.
 */
package com.talrera.chandaobug.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talrera.chandaobug.R

/**
 * The layout must contain a TextView with id tv_text, because the non-null assertion on
 * findViewById throws otherwise; count, items and ids all follow positions in lists.
 */
class MySpinnerAdapter(val context: Context, val layout: Int, val tag: String,val lists: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return lists.size
    }

    override fun getItem(position: Int): Any {
        return lists[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so an id names the same item only while the list order
        // stays fixed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val inflate = LayoutInflater.from(context).inflate(layout, null)
        val tv_text = inflate.findViewById<TextView>(R.id.tv_text)!!
        tv_text.text = lists[position]
        // The tag is matched exactly. Any other tag, and any item other than "1" to "4", keeps the
        // layout's own background. For example, tag "严重程度" with item "2" gets ic_hot2 as
        // background and colour #ff8f00.
        when (tag) {
            "优先级" -> {
                when (lists[position]) {
                    "1" -> tv_text.setBackgroundResource(R.drawable.shape_priority_1)
                    "2" -> tv_text.setBackgroundResource(R.drawable.shape_priority_2)
                    "3" -> tv_text.setBackgroundResource(R.drawable.shape_priority_3)
                    "4" -> tv_text.setBackgroundResource(R.drawable.shape_priority_4)
                }
            }
            "严重程度" -> {
                when (lists[position]) {
                    "1" -> tv_text.setBackgroundResource(R.mipmap.ic_hot1)
                    "2" -> tv_text.setBackgroundResource(R.mipmap.ic_hot2)
                    "3" -> tv_text.setBackgroundResource(R.mipmap.ic_hot3)
                    "4" -> tv_text.setBackgroundResource(R.mipmap.ic_hot4)
                }
            }
        }
        // The colour depends only on the item value, never on the tag. Values outside "1" to "4"
        // keep the layout's text colour.
        when (lists[position]) {
            "1" -> tv_text.setTextColor(Color.parseColor("#c62828"))
            "2" -> tv_text.setTextColor(Color.parseColor("#ff8f00"))
            "3" -> tv_text.setTextColor(Color.parseColor("#fdd835"))
            "4" -> tv_text.setTextColor(Color.parseColor("#cddc39"))
        }
        return inflate
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflate = LayoutInflater.from(context).inflate(layout, null)
        val tv_text = inflate.findViewById<TextView>(R.id.tv_text)!!
        tv_text.text = lists[position]
        // Same choice as the when on tag in getView, written with TextUtils.equals. Keep the two
        // branches in step with that method.
        if (TextUtils.equals("优先级",tag)) {
            when (lists[position]) {
                "1" -> tv_text.setBackgroundResource(R.drawable.shape_priority_1)
                "2" -> tv_text.setBackgroundResource(R.drawable.shape_priority_2)
                "3" -> tv_text.setBackgroundResource(R.drawable.shape_priority_3)
                "4" -> tv_text.setBackgroundResource(R.drawable.shape_priority_4)
            }
        }else if (TextUtils.equals(tag,"严重程度")) {
            when (lists[position]) {
                "1" -> tv_text.setBackgroundResource(R.mipmap.ic_hot1)
                "2" -> tv_text.setBackgroundResource(R.mipmap.ic_hot2)
                "3" -> tv_text.setBackgroundResource(R.mipmap.ic_hot3)
                "4" -> tv_text.setBackgroundResource(R.mipmap.ic_hot4)
            }
        }
        when (lists[position]) {
            "1" -> tv_text.setTextColor(Color.parseColor("#c62828"))
            "2" -> tv_text.setTextColor(Color.parseColor("#ff8f00"))
            "3" -> tv_text.setTextColor(Color.parseColor("#fdd835"))
            "4" -> tv_text.setTextColor(Color.parseColor("#cddc39"))
        }

        return inflate
    }

}
