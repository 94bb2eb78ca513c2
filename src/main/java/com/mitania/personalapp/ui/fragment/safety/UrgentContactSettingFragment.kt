/*
 * Shows the user's emergency contacts and an auto-share switch, with both filled in from the view
 * model. initData asks for the auto-share status once, and onResume reloads the contact list each
 * time the fragment returns to the foreground. Observers in createObserver then rebuild the
 * contact rows and set the switch from those results. The add row and the empty-state button open
 * the contact editor with "new" as both name and phone, while each row's edit icon opens it with
 * that contact wrapped in an UpdateContactEntity. The settingAutoStatus flag lets server data set
 * the switch without sending a change request back.
 */
package com.mitania.personalapp.ui.fragment.safety

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.UpdateContactEntity
import com.mitania.personalapp.databinding.FragmentContactSettingBinding
import com.mitania.personalapp.viewmodel.safety.UrgentContactSettingViewModel
import kotlinx.android.synthetic.main.fragment_contact_setting.*

class UrgentContactSettingFragment : BaseFragment<UrgentContactSettingViewModel, FragmentContactSettingBinding>() {

    override fun layoutId(): Int = R.layout.fragment_contact_setting

    // True only while the status observer writes the server value into the switch, so the
    // checked-change listener can tell that write apart from a user toggle and skip the request.
    private var settingAutoStatus = false

    override fun initView(savedInstanceState: Bundle?) {
        toolbar_rl_back.setOnClickListener {
            nav().popBackStack()
            LogUtil.wInfo("toolbar_rl_back")
        }
        toolbar_tv_title.text = getString(R.string.urgent_contact_setting)

        initListener()
    }

    override fun createObserver() {
        mViewModel.contacts.observe(viewLifecycleOwner, Observer {
            LogUtil.wInfo("孩子← 64   ${it.size}")
            //联系人的list 查询出来放这里
            val views = contacts_ll_contact_list
            // Removes all existing rows first, because this observer runs on every emission of the
            // contact list, including each reload from onResume.
            views.removeAllViews()
            if (it.size > 0) {
                // Passed to addContactView as both start and end margin; layout params take
                // margins in pixels.
                val margin = 64
                for (i in 0 until it.size) {
                    val view = addContactView(it[i].contactName, it[i].contactPhone, i.toString(), margin)
                    // Row i gets the string form of i as its edit-icon tag, which maps back to the
                    // same position in mViewModel.contacts when tapped.
                    mDatabind.contactsLlContactList.addView(view, i)
                }
                // The add row is hidden once the list holds three or more contacts: with two it
                // stays visible, with three it is gone.
                if (it.size >= 3) {
                    mDatabind.contactsRlCoupon.visibility = View.GONE
                } else {
                    mDatabind.contactsRlCoupon.visibility = View.VISIBLE
                }
                mDatabind.contactsHlStatusHint.showContent()
            } else {
                "没有联系人".loge()
                mDatabind.contactsRlCoupon.visibility = View.VISIBLE
                mDatabind.contactsHlStatusHint.showEmpty()
                // The button is looked up inside the status hint's empty layout and navigates the
                // same way as the add row.
                mDatabind.contactsHlStatusHint.findViewById<Button>(R.id.contact_btn_empty_enter)
                    .clickNoRepeat {
                        nav().navigateAction(R.id.action_urgent_contact_setting_to_urgent_contact, Bundle().apply {
                            putString(nameKey, "new")
                            putString(phoneKey, "new")
                        })
                    }

            }
        })

        mViewModel.autoShareStatus.observe(viewLifecycleOwner, Observer {
            parseState(
                it,
                { returnMsg ->
                    if (returnMsg.code == "1") {
                        // Only a code of "1" updates the switch, which ends up checked only when
                        // content equals "YES"; raising the flag around the write makes the
                        // listener return without calling autoShareTravelChangeStatus.
                        settingAutoStatus = true
                        mDatabind.contactsBtnAuto.isChecked = "YES" == returnMsg.content
                        settingAutoStatus = false
                    }
                },
                { failureMsg ->
                    appContext.toast(failureMsg.errorMsg)
                    mDatabind.contactsBtnAuto.isChecked = false
                }
            )
        })

        // A successful change needs no handling here; only a failure is acted on, by showing the
        // error and setting the switch off.
        mViewModel.checkedChangeStatus.observe(viewLifecycleOwner, Observer {
            //自动分享状态改变的结果
            parseState(
                it,
                {},
                { failureMsg ->
                    appContext.toast(failureMsg.errorMsg)
                    mDatabind.contactsBtnAuto.isChecked = false
                }
            )
        })
    }

    override fun initData() {
        // The answer arrives through autoShareStatus, which is observed in createObserver.
        mViewModel.autoShareTravelStatus()
    }

    private fun initListener() {
        mDatabind.contactsRlCoupon.clickNoRepeat {
            nav().navigateAction(R.id.action_urgent_contact_setting_to_urgent_contact, Bundle().apply {
                putString(nameKey, "new")
                putString(phoneKey, "new")
            })
        }
        // This listener fires for user taps and also for writes to isChecked made in code, which
        // is why it checks settingAutoStatus first.
        mDatabind.contactsBtnAuto.setOnCheckedChangeListener { button, isChecked ->
            "contacts_btn_auto ".loge()
            if (settingAutoStatus) return@setOnCheckedChangeListener
            mViewModel.autoShareTravelChangeStatus(isChecked)
        }

    }

    // Inflates with a null parent, so the layout params are built and attached by hand before the
    // view is returned and added by the caller.
    @SuppressLint("InflateParams")
    fun addContactView(name: String, phone: String, index: String, rightleft: Int): View {
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginEnd = rightleft
        layoutParams.marginStart = rightleft
        val view = View.inflate(this.context, R.layout.item_contact_info, null)
        view.findViewById<TextView>(R.id.contacts_tv_name).text = name
        view.findViewById<TextView>(R.id.contacts_tv_phone).text = phone
        view.findViewById<AppCompatImageView>(R.id.contacts_iv_edit).tag = index
        view.findViewById<AppCompatImageView>(R.id.contacts_iv_edit).setOnClickListener {
            //给图标添加点击事件，传入底下需要在哪一个更新联系人的bean
            val index = it.tag as String
            LogUtil.wInfo("index $index")
            // Reads the contact from the view model's current list at click time, parsing the tag
            // back to an index; if the list is null, nothing happens.
            mViewModel.contacts.value?.get(Integer.parseInt(index))?.apply {
                val updateContactEntity = UpdateContactEntity(
                    this.contactName,
                    this.contactPhone,
                    this.id
                )
                LogUtil.wInfo("Margin $updateContactEntity")
                findNavController().navigate(R.id.urgent_contact_fragment, Bundle().apply {
                    putSerializable(updateContacts, updateContactEntity)
                })
            }
        }
        view.layoutParams = layoutParams
        LogUtil.wInfo("marginleft$view")
        return view
    }

    override fun onStop() {
        super.onStop()
        " onStop ${this.isVisible}".loge()
        "UrgentContactSettingFragment.cancel()".loge()
    }

    override fun onPause() {
        super.onPause()
        " onPause ${this.isVisible}".loge()
    }

    override fun onResume() {
        super.onResume()
        "onResume ${this.isVisible}".loge()
        "UrgentContactSettingFragment ${this.isHidden}".loge()
        // Reloading on every resume means coming back from the contact editor shows the updated
        // list.
        mViewModel.requestContacts()
    }
}
