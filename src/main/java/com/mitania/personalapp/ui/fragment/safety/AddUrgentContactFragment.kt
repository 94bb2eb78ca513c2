/*
 * Lets the user add a new urgent contact or edit and delete an existing one, choosing the mode
 * from the fragment arguments. initData reads the arguments, sets the toolbar and fields, and then
 * wires the listeners, so the listeners see the mode it picked. Save and delete go through
 * UrgentContactViewModel, and the observers in createObserver pop back to the previous screen when
 * the server answers with code "1". The contact picker first asks for permissions, starts the
 * system picker, and fills both input fields from the row the user picks.
 */
package com.mitania.personalapp.ui.fragment.safety

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ContactUtil
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.corelibrary.utils.RegexUtils
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.UpdateContactEntity
import com.mitania.personalapp.databinding.FragmentUrgentContactBinding
import com.mitania.personalapp.viewmodel.safety.UrgentContactViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

/**
 * These are the argument bundle keys that initData reads. The caller must store the entity under
 * updateContacts as a Serializable.
 */
val updateContacts = "updateContacts"
val nameKey = "name"
val phoneKey = "phone"

/**
 * 紧急联系人
 */
class AddUrgentContactFragment : BaseFragment<UrgentContactViewModel, FragmentUrgentContactBinding>() {
    /**
     * This code ties startActivityForResult to the check in onActivityResult.
     */
    val contactRequestCode = 0x30
    /**
     * An empty or missing name means edit mode. A present name means add mode.
     */
    var name: String? = null
    var phone: String? = null
    /**
     * This holds the entity being edited. It is null in add mode, or when the caller passed none.
     */
    var updateContacts: UpdateContactEntity? = null

    override fun layoutId(): Int {
        return R.layout.fragment_urgent_contact
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        // On success, only code "1" counts as saved. A failed request is only logged and shows no
        // toast to the user.
        mViewModel.contact.observe(this, Observer {
            parseState(it, {
                loge("显示 ${it.code}")
                if (it.code == "1") {
                    requireContext().toast("保存成功")
                    nav().popBackStack()
                } else {
                    requireContext().toast("保存失败")
                }
            }, {
                loge("显示 ${it.errorMsg}")
            })

        })
        // Unlike the save observer, a failed delete request also shows a failure toast.
        mViewModel.delcontact.observe(this, Observer {
            parseState(it, {
                loge("显示 ${it.code}")
                if (it.code == "1") {
                    requireContext().toast("删除成功")
                    findNavController().popBackStack()
                } else {
                    requireContext().toast("删除失败")
                }
            }, {
                loge("显示 ${it.errorMsg}")
                requireContext().toast("删除失败")
            })
        })
    }

    override fun initData() {
        arguments?.apply {
            name = getString(nameKey)
            phone = getString(phoneKey)
            // the file-level key shares its name with the member property
            updateContacts = getSerializable(com.mitania.personalapp.ui.fragment.safety.updateContacts) as UpdateContactEntity?
        }
        loge("name ${name}" + " " + "${name.isNullOrEmpty()}")
        // In edit mode the title becomes "manage", the delete menu is shown, and the fields are
        // prefilled from the entity. If the entity is null, the fields stay blank.
        if (name.isNullOrEmpty()) {
            loge("updateContacts ${name}")
            mDatabind.root.findViewById<TextView>(R.id.toolbar_tv_title).text =
                getString(R.string.manage_contact)
            mDatabind.root.findViewById<TextView>(R.id.toolbar_tv_menu).text =
                getString(R.string.personal_del)
            mDatabind.root.findViewById<TextView>(R.id.toolbar_tv_menu).visibility = View.VISIBLE
            mDatabind.urgentEtPhone.setText(updateContacts?.contactPhone)
            mDatabind.urgentEtName.setText(updateContacts?.contactName)
        } else {
            loge("name ${name}")
            mDatabind.root.findViewById<TextView>(R.id.toolbar_tv_title).text =
                getString(R.string.add_urgent_contact)
        }

        // This must run after the mode is set, because the save and delete handlers read name and
        // updateContacts.
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            LogUtil.wInfo("toolbar_rl_back")
            nav().popBackStack()
        }
        // Deletion happens only after the user confirms the dialog, and only when an entity
        // exists, so in add mode confirming does nothing.
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_menu).clickNoRepeat {
            LogUtil.wInfo("toolbar_rl_menu ")
            val dialog = MessageDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("确定删除联系人?")
                .setListener(object : MessageDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog?) {
                        updateContacts?.apply {
                            mViewModel.deleteContact(this)
                        }
                    }

                })
                .create()
            dialog.show()
        }
        requireView().findViewById<LinearLayout>(R.id.urgent_ll_contact).clickNoRepeat {
            LogUtil.wInfo("dinaji1 获取通讯录")
            requestpermission()
        }
        requireView().findViewById<Button>(R.id.urgent_btn_enter).clickNoRepeat {
            LogUtil.wInfo("保存数据")
            // These locals shadow the fields. The checks below use the user's trimmed input.
            var name = mDatabind.urgentEtName.text.toString().trim()
            var phone = mDatabind.urgentEtPhone.text.toString().trim()
            if (name.isEmpty()) {
                requireContext().toast("姓名不能为空")
                return@clickNoRepeat
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                requireContext().toast("请输入正确手机号")
                return@clickNoRepeat
            }
            // The this qualifier reads the argument field, not the local input. In edit mode it
            // changes the entity in place and sends it, but with no entity nothing is sent.
            if (this.name.isNullOrEmpty()) {
                updateContacts?.apply {
                    contactName = name
                    contactPhone = phone
                    mViewModel.updateContact(this)
                }
            } else {
                mViewModel.saveContact(name, phone)
            }
        }
    }


    private fun requestpermission() {
        XXPermissions.with(this)
            // 申请多个权限
            .permission(Permission.READ_CONTACTS)
            .permission(Permission.READ_PHONE_STATE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissionsB: MutableList<String?>, allGranted: Boolean) {
                    LogUtil.wInfo("%s is granted. " + permissionsB)
                    // The picker opens whenever onGranted fires, whatever allGranted is. The flag
                    // only records whether every requested permission was granted.
                    mViewModel.isGrantedPermissions = allGranted
                    intentToContact()
                }

                override fun onDenied(permissionsC: MutableList<String?>, doNotAskAgain: Boolean) {
                    LogUtil.wInfo("%s is denied. More info should be provided.   " + permissionsC)
                    mViewModel.isGrantedPermissions = false
                }
            })
    }

    private fun intentToContact() {
        startActivityForResult(ContactUtil.intentToContactO(), contactRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, a cancelled picker, or a missing intent are ignored.
        if (requestCode == contactRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let {
                loge(it.toString())
                // Index 0 fills the name and index 1 fills the phone. Spaces are removed from the
                // number, so "138 0013 8000" becomes "13800138000" before the save check runs
                // isMobileSimple on it.
                val phoneContacts = ContactUtil.getPhoneContacts(requireContext(), it)
                requireView().findViewById<EditText>(R.id.urgent_et_name).setText(phoneContacts?.get(0))
                requireView().findViewById<EditText>(R.id.urgent_et_phone).setText(phoneContacts?.get(1)?.replace(" ", ""))
            }
        }
    }
}
