/*
 * Fetches feedback tags when the page's data is loaded, shows them in a wrapping flex list, and
 * posts the typed text together with the tag list on submit. Tapping a tag flips `isSelect` on the
 * adapter's own item object, so the same list sent to `requestFaceBackMessage` carries the
 * selection state. `createObserver` routes the results: a loaded tag list fills the adapter and a
 * submit result either closes the page or shows a toast. Failures on either request only show a
 * toast.
 */
package com.mitania.settinglib.ui.fragment

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.settinglib.databinding.FragmentFaceBackBinding
import com.mitania.settinglib.R
import com.mitania.settinglib.ui.adapter.FaceBackAdapter
import com.mitania.settinglib.viewmodel.FaceBackViewModel

/**
 * 意见反馈: the server's feedback tags (tapping one selects or unselects it), the text, submit.
 */
class FaceBackFragment : BaseFragment<FaceBackViewModel, FragmentFaceBackBinding>() {

    /**
     * One adapter per fragment instance; its data list is the only place the current tag selection
     * is kept.
     */
    private val faceBackAdapter = FaceBackAdapter()

    override fun layoutId(): Int = R.layout.fragment_face_back

    override fun initView(savedInstanceState: Bundle?) {
        // `requireView()` throws `IllegalStateException` when the fragment has no view yet, so
        // `initView` must run after the view exists.
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = "意见反馈"
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener { nav().navigateUp() }
        // `FlexboxLayoutManager` lays tags out left to right and wraps them onto new rows instead
        // of a single column.
        mDatabind.faceBackRvTags.layoutManager = FlexboxLayoutManager(requireContext())
        mDatabind.faceBackRvTags.adapter = faceBackAdapter
        // Flips the tapped item in place and redraws only that row, e.g. tapping a selected tag at
        // position 2 unselects it and rebinds only position 2.
        faceBackAdapter.setOnItemClickListener { _, _, position ->
            val item = faceBackAdapter.data[position]
            item.isSelect = !item.isSelect
            faceBackAdapter.notifyItemChanged(position)
        }
        mDatabind.faceBackBtnSubmit.setOnClickListener {
            // Sends every tag, selected or not, and the text as typed; nothing here blocks an
            // empty text or an empty selection.
            mViewModel.requestFaceBackMessage(mDatabind.faceBackEtContent.text.toString(), faceBackAdapter.data)
        }
    }

    override fun createObserver() {
        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed, so
        // results never reach detached views.
        mViewModel.faceBackData.observe(viewLifecycleOwner) {
            // `setList` replaces the whole tag list, dropping any selection made before the
            // reload.
            parseState(it, { list -> faceBackAdapter.setList(list) }, { error -> requireContext().toast(error.errorMsg) })
        }
        mViewModel.faceBackMesage.observe(viewLifecycleOwner) {
            // Even a successful call is checked against the server's code: only
            // `ResponseCode.SUCCESS` closes the page; any other code keeps it open and shows the
            // server's message so the user can resend.
            parseState(it, { response ->
                if (response.code == ResponseCode.SUCCESS.key) {
                    requireContext().toast("提交成功，感谢您的反馈")
                    nav().navigateUp()
                } else {
                    requireContext().toast(response.message)
                }
            }, { error -> requireContext().toast(error.errorMsg) })
        }
    }

    override fun initData() {
        // The result comes back through `faceBackData` and is handled in `createObserver`.
        mViewModel.requestFaceBackDatas()
    }
}
