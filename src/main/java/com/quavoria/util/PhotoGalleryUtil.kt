/*
 * Full-screen activity that pages through image paths passed to start, with a position/total
 * counter and an optional delete button. onCreate reads the intent extras, builds a GalleryAdapter
 * over pathList and jumps to the requested index. setListener keeps the counter in step with
 * paging and handles deletion. A confirmed delete removes the current path, rebuilds the adapter,
 * writes the list to CacheStore.pathList, and finishes the activity once the list is empty.
 */
package com.quavoria.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.PhotoGalleryViewBinding
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import cache.CacheStore

/**
 * 图片查看
 */
class PhotoGalleryUtil : BaseActivity() {
    /**
     * Zero-based page index from the intent, used only for the first page and the first counter
     * text.
     */
    private var currentIndex: Int = 0
    private lateinit var binding: PhotoGalleryViewBinding
    var pathList:ArrayList<String>?=null
    var adapter:GalleryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoGalleryViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("")
        pathList = intent.getStringArrayListExtra("pathlist")
        currentIndex = intent.getIntExtra("index",0)
        // Delete is offered only when the caller passed a null or empty clickFrom.
        if (intent.getStringExtra("clickFrom").isNullOrEmpty()){
            binding.txtDelete.visibility = View.VISIBLE
        } else {
            binding.txtDelete.visibility = View.GONE
        }
        // Counter is 1-based: index 0 of 3 paths shows 1/3.
        binding.txtIndex.text = "${currentIndex+1}/${pathList?.size}"
        adapter = GalleryAdapter(pathList)
        binding.vpGallery.adapter = adapter
        binding.vpGallery.currentItem = currentIndex
        setListener()

    }

    fun setListener(){
        binding.vpGallery.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.txtIndex.text = "${position+1}/${pathList?.size}"

            }
        })

        binding.txtDelete.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("要删除这张图片么")
                .setPositiveButton("确定") { dialog, which ->
                    val currentItem = binding.vpGallery.currentItem
                    pathList?.removeAt(currentItem)
                    // Setting a new adapter makes the pager rebuild its pages from the shortened
                    // list.
                    adapter = GalleryAdapter(pathList)
                    binding.vpGallery.adapter = adapter
                    // Steps back one page; deleting item 0 gives -1, which the pager clamps to the
                    // first page.
                    binding.vpGallery.currentItem = currentItem-1
                    // Example: deleting position 2 of 4 leaves 3 paths and shows 2/3, the page
                    // before it; deleting position 0 shows 1/3.
                    binding.txtIndex.text = "${if (currentItem == 0) currentItem +1 else currentItem}/${pathList?.size}"
                    // Removing the last path resets the counter and closes the activity.
                    if (pathList?.size == 0) {
                        binding.txtIndex.text = "0/0"
                        finish()
                    }
                    // Stores the edited list in CacheStore even when it is now empty.
                    CacheStore.pathList = pathList
                    adapter?.notifyDataSetChanged()
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
     


    }

    companion object {
        /**
         * Opens the gallery at currentIndex; pass a non-empty from to hide the delete button.
         */
        fun start(context: Context,pathList:ArrayList<String>,currentIndex:Int,from:String?){
            val intent = Intent(context, PhotoGalleryUtil::class.java)
            intent.putStringArrayListExtra("pathlist",pathList)
            intent.putExtra("index",currentIndex)
            intent.putExtra("clickFrom",from)
            context.startActivity(intent)
        }
    }

    /**
     * Builds one PhotoView page per path and loads it with Glide; each page's view also serves as
     * its key object.
     */
    inner class GalleryAdapter(private var pathList: ArrayList<String>?) : PagerAdapter() {

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return pathList?.size ?: 0
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The non-null assertion holds because getCount returns 0 for a null list, so no page
            // is requested.
            val path = pathList!![position]
            val view = LayoutInflater.from(this@PhotoGalleryUtil).inflate(R.layout.photo_gallery_item, null)
            val imageView = view.findViewById<PhotoView>(R.id.img_photo)
            Glide.with(this@PhotoGalleryUtil).load(path).into(imageView)
            container.addView(view)
            return view

        }

       


    }
}
