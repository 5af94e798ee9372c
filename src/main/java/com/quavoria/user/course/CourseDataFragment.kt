/*
 * Lists the PDF files of a course classroom, parsed from a JSON argument, and offers a preview for
 * each file plus a download when the course allows it. onCreate turns the "data" argument into a
 * CourseClassroomResponse. afterCreate then wires the RecyclerView and calls refreshVisibility,
 * which copies the response's PDF list into dataList. The inner adapter reads dataList and
 * response straight from the fragment, so a change to either shows only after refreshVisibility or
 * another notify call.
 */
package com.quavoria.user.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseDataBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseFragment
import com.quavoria.network.data.CourseClassroomResponse
import com.quavoria.network.data.CourseDataList
import com.quavoria.user.WebViewActivity
import com.quavoria.util.CommonUtils

class CourseDataFragment : BaseFragment() {


    var response: CourseClassroomResponse? = null
    /**
     * Shared with the adapter: getItemCount and onBindViewHolder read it, and refreshVisibility
     * replaces it, falling back to an empty list when the response or its PDF list is null.
     */
    var dataList: List<CourseDataList>? = emptyList()
    private lateinit var binding: CourseDataBinding
    /**
     * Created on first access in setupViews; being inner, it reads the fragment's current dataList
     * rather than keeping its own copy.
     */
    private val adapter: CourseDataAdapter by lazy {
        CourseDataAdapter()
    }

    private fun setupViews() {
        binding.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView?.adapter = adapter
        binding.recyclerView?.isNestedScrollingEnabled = false

        // The empty view is shown up front with its hint text, and the refreshVisibility call just
        // below settles the final state.
        binding.layoutCommonEmptyViewShort.layout.visibility = View.VISIBLE
        binding.layoutCommonEmptyViewShort.txtHint.text = "本节课程暂未上传相关课件，请持续关注"

        refreshVisibility()

    }

    // Shows either the PDF list or the empty view, depending on the loaded files.
    private fun refreshVisibility() {
        // Reassigned before the check so the adapter counts from this same list; for example, a
        // response with three PDFs gives getItemCount 3.
        dataList = response?.filePdfList ?: emptyList()
        if (dataList.isNullOrEmpty()) {
            binding.recyclerView?.visibility = View.GONE
            binding.layoutCommonEmptyViewShort.layout.visibility = View.VISIBLE
        } else {
            binding.recyclerView?.visibility = View.VISIBLE
            binding.layoutCommonEmptyViewShort.layout.visibility = View.GONE
            // Tells the adapter to re-read dataList, since it holds no list of its own.
            adapter.notifyDataSetChanged()
        }

    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupViews()

    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = CourseDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves response null, so the list shows its empty view; malformed
        // JSON makes Gson throw here instead.
        val data = arguments?.getString("data")
        response = Gson().fromJson(data, CourseClassroomResponse::class.java)
    }

    inner class CourseDataAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Zero when dataList is null, so no row is bound before data is loaded.
         */
        override fun getItemCount() = dataList?.size ?: 0

        /**
         * Reused by every download click: it is cleared and refilled with one file ID, so the
         * email dialog always receives a single-item list.
         */
        private val selectedFileIds = ArrayList<String>()
        inner class PdfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(R.id.pdfName)
            val previewView: TextView = itemView.findViewById(R.id.pdfPreview)
            val downloadView: TextView = itemView.findViewById(R.id.pdfDownload)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return PdfViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_course_pdf_preview,
                    parent, false
                )
            )
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PdfViewHolder) {
                // The item captured here is used by both click listeners below, so each row's
                // buttons act on the file bound at this position.
                dataList?.get(position)?.let {
                    holder.nameView.text = it.name
                    // The download button is only offered when downloads are allowed for this course.
                    holder.downloadView.visibility =
                        if (response?.courseWareDownloadType == 1) View.VISIBLE else View.GONE
                    activity?.let { activity ->
                        holder.nameView.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.text_primary
                            )
                        )
                    }
                    // A null previewUrl is passed on as an empty string, and nothing opens if the
                    // fragment has no activity.
                    holder.previewView.setOnClickListener { _ ->
                        activity?.let { act ->
                            WebViewActivity.start(act, "预览", it.previewUrl ?: "")
                        }
                    }
                    holder.downloadView.setOnClickListener { _ ->
                        selectedFileIds.clear()
                        // A null fileId is added as an empty string rather than skipped.
                        selectedFileIds.add(it.fileId ?: "")
                        activity?.let { it1 ->
                            CommonUtils.sendEmailDialog(it1, selectedFileIds)
                        }
                    }
                }
            }
        }
    }
}
