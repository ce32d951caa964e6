package com.talrera.chandaobug.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.talrera.chandaobug.R
import com.talrera.chandaobug.databinding.ActAlertBinding
import com.talrera.chandaobug.screenshot.MyConst
import com.talrera.chandaobug.utils.LogUtitls
import de.greenrobot.event.EventBus
import java.io.File

/**
 * The bug form for a saved screenshot: title, description, type, severity and priority. The
 * bug tracker's sign-in is not available here, so "提交" keeps the report as a text file beside
 * the picture and closes the editing screens.
 */
class AlertActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_PATH = "path"

        @JvmStatic
        fun start(activity: Activity, path: String?) {
            activity.startActivity(Intent(activity, AlertActivity::class.java).putExtra(EXTRA_PATH, path))
        }
    }

    private lateinit var binding: ActAlertBinding
    private var imagePath: String? = null

    private val bugTypes = listOf("代码错误", "界面优化", "设计缺陷", "性能问题", "其他")
    private val levels = listOf("1", "2", "3", "4")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePath = intent.getStringExtra(EXTRA_PATH)
        binding = ActAlertBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.loginStatus.text = "禅道登录不可用"
        binding.chandaoLgoin.setOnClickListener {
            Toast.makeText(this, "禅道登录不可用", Toast.LENGTH_SHORT).show()
        }
        binding.consLogin.visibility = View.GONE

        setUp(binding.spinnerBugType, "类型", bugTypes)
        setUp(binding.spinnerSeverity, "严重程度", levels)
        setUp(binding.spinnerPri, "优先级", levels)
        setUp(binding.spinner, "指派", listOf(MyConst.appUserId.ifEmpty { "未指派" }))
        setUp(binding.spinnerOpenedBuild, "版本", listOf("trunk"))

        binding.tvCancel.setOnClickListener { finish() }
        binding.tvReply.setOnClickListener { submit() }
    }

    private fun setUp(spinner: Spinner, tag: String, values: List<String>) {
        spinner.adapter = MySpinnerAdapter(this, R.layout.item_normal, tag, values)
    }

    private fun submit() {
        val title = binding.editBugTitle.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show()
            return
        }
        val report = buildString {
            append("标题：").append(title).append('\n')
            append("类型：").append(binding.spinnerBugType.selectedItem).append('\n')
            append("严重程度：").append(binding.spinnerSeverity.selectedItem).append('\n')
            append("优先级：").append(binding.spinnerPri.selectedItem).append('\n')
            append("指派：").append(binding.spinner.selectedItem).append('\n')
            append("版本：").append(binding.spinnerOpenedBuild.selectedItem).append('\n')
            append("截图：").append(imagePath ?: "").append('\n')
            append("描述：").append(binding.editBugDes.text.toString()).append('\n')
        }
        val path = imagePath
        val reportFile = if (!path.isNullOrEmpty()) File("$path.txt") else File(MyConst.imagePath, "bug_" + System.currentTimeMillis() + ".txt")
        try {
            reportFile.writeText(report)
            LogUtitls.i("chandaoLog -> 保存问题到：${reportFile.absolutePath}")
            Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        EventBus.getDefault().post(MessageEvent(MyConst.REQUEST_SAVE_IMAGE_FINISH))
        finish()
    }
}
