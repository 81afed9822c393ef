/*
 * Shows a bottom popup that collects invoice details for either a person or a company. The init
 * block inflates the layout and wires two tabs that switch which input section is visible. On
 * commit it checks the required fields of the selected tab. It then passes a type code and all
 * eight trimmed texts to the submit callback and dismisses the popup. showPopupWindow dims the
 * host activity while the popup shows, and onDismiss restores full opacity, so every way of
 * closing undoes the dim.
 */
package com.callenix.mall.ui.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.R

class InvoiceEditPop(
    val context: Activity,
    private val submit: (Int, String, String, String, String, String,String,String) -> Unit
) : PopupWindow(), PopupWindow.OnDismissListener {

    private val ALPHA_TRANSPARENT_COMPLETE = 1.0f

    init {
        //设置popWindow的布局
        val layoutInflater = context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = layoutInflater.inflate(R.layout.pop_invoice_edit, null)
        // These params only supply a full width and a content-fitting height; they are not
        // attached to any view.
        val layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        width = layoutParams.width
        height = layoutParams.height
        // Focus lets the EditTexts take keyboard input; touching outside the popup dismisses it.
        isFocusable = true
        isOutsideTouchable = true
        update()
        //设置 其点击效果
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        // The popup is its own dismiss listener, so onDismiss runs after the close button, commit,
        // an outside touch or a toggle in showPopupWindow.
        this.setOnDismissListener(this)

        val tvPerson = contentView.findViewById<TextView>(R.id.tv_person)
        val tvCompany = contentView.findViewById<TextView>(R.id.tv_company)
        val layCompany = contentView.findViewById<LinearLayout>(R.id.lay_company)
        val layPerson = contentView.findViewById<LinearLayout>(R.id.lay_person)

        // The person tab starts selected, and commit reads tvPerson.isSelected to choose the type
        // and its checks.
        tvPerson.isSelected = true
        tvCompany.isSelected = false
        tvPerson.setOnClickListener {
            tvPerson.isSelected = true
            layPerson.visibility = View.VISIBLE
            tvCompany.isSelected = false
            layCompany.visibility = View.GONE
        }
        tvCompany.setOnClickListener {
            tvPerson.isSelected = false
            layPerson.visibility = View.GONE
            tvCompany.isSelected = true
            layCompany.visibility = View.VISIBLE
        }


        val etPersonName = contentView.findViewById<EditText>(R.id.et_person_name)

        val etCompanyName = contentView.findViewById<EditText>(R.id.et_company_name)
        val etCompanyTaxCode = contentView.findViewById<EditText>(R.id.et_company_tax_code)
        val etCompanyMobile = contentView.findViewById<EditText>(R.id.et_company_mobile)
        val etCompanyAddress = contentView.findViewById<EditText>(R.id.et_company_address)

        val etRecipientMobile = contentView.findViewById<EditText>(R.id.et_recipient_mobile)
        val etRecipientMail = contentView.findViewById<EditText>(R.id.et_recipient_mail)

        val btnCommit = contentView.findViewById<Button>(R.id.btn_commit)
        // The click lambda captures type, which starts at 1 and keeps its last value if neither
        // branch below matches.
        var type = 1
        btnCommit.setOnClickListener {
            if (tvPerson.isSelected) {
                type = 1
                // A person invoice needs the recipient mobile and the person name; whitespace-only
                // input counts as empty.
                if (etRecipientMobile.text.toString().trim().isEmpty() || etPersonName.text.toString().trim().isEmpty()) {
                    ToastUtil.showToast("必填信息不可为空")
                    return@setOnClickListener
                }
            } else if (layCompany.isVisible) {
                type = 2
                // A company invoice needs the recipient mobile, the tax code and the company name;
                // the mail, company mobile and address stay optional.
                if (etRecipientMobile.text.toString().trim().isEmpty() || etCompanyTaxCode.text.toString().trim().isEmpty() || etCompanyName.text.toString().trim().isEmpty()) {
                    ToastUtil.showToast("必填信息不可为空")
                    return@setOnClickListener
                }
            }

            // The fields of the hidden section are still passed with whatever they hold. For
            // example, the company tab with name "A", tax code "123" and recipient mobile "555",
            // and everything else empty, gives submit(2, "", "A", "123", "", "", "555", "").
            submit.invoke(type,
                etPersonName.text.toString().trim(),
                etCompanyName.text.toString().trim(),
                etCompanyTaxCode.text.toString().trim(),
                etCompanyMobile.text.toString().trim(),
                etCompanyAddress.text.toString().trim(),
                etRecipientMobile.text.toString().trim(),
                etRecipientMail.text.toString().trim())

            dismiss()
        }

        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Works as a toggle: the first call shows the popup at the bottom and dims the host to 0.6; a
     * call while it is showing dismisses it and sets alpha back to 1.0.
     */
    fun showPopupWindow(parent: View) {
        if (!isShowing) {//弹出悬浮窗的位置
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            setAlpha(0.6f)
        } else {
            this.dismiss()
            setAlpha(ALPHA_TRANSPARENT_COMPLETE)
        }
    }

    /**
     * Changes the alpha of the host activity's whole window, and returns early when the activity
     * has no window; FLAG_DIM_BEHIND is added on every call and is not cleared in this class.
     */
    private fun setAlpha(bgAlpha: Float) {
        if (context.window == null) {
            return
        }
        val params = context.window.attributes
        params.alpha = bgAlpha
        context.window.attributes = params
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    /**
     * The alpha reset here covers every dismissal path, including outside touches that never go
     * through showPopupWindow.
     */
    override fun onDismiss() {
        super.dismiss()
        setAlpha(ALPHA_TRANSPARENT_COMPLETE)
    }

}
