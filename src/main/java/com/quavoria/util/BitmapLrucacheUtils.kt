/*
 * Keeps bitmaps in a string-keyed LRU memory cache that is sized to one eighth of the maximum heap
 * and measured in kilobytes. The least recently used entries are evicted first.
 */
package com.quavoria.util

import android.graphics.Bitmap
import android.util.LruCache

object BitmapLrucacheUtils {

    private var memoryCache:LruCache<String,Bitmap>?=null

    init {
        memoryCache()

    }
    /**
     * LRU	算法删除 BitMap
     */
    private fun memoryCache() {

        // The heap limit is converted to kilobytes so that it uses the same unit as sizeOf. For
        // example, a 256 MB heap gives 262144, and the cache gets 32768.
        val maxMemory:Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()

        val cache : Int = maxMemory / 8



        memoryCache = object : LruCache<String ,Bitmap>(cache){

            /**
             * 返回Bitmap 对象的大小
             */
            override fun sizeOf(key: String?, bitmap:Bitmap): Int {

                // Integer division means a bitmap smaller than 1 KB counts as 0 toward the limit.
                return (bitmap.rowBytes * bitmap.height/1024)

            }



        }
    }

    /**
     * 添加bitmap图片到内存
     */
    fun addBitmapFromMemory(key: String?, bitmap: Bitmap) {

        memoryCache?.put(key, bitmap)

    }
    fun cleanCache(key: String?){
        if (key!=null){
            val bitmap = memoryCache?.remove(key)
            // The removed bitmap is recycled, so any caller still holding a reference must not
            // draw it afterwards.
            bitmap?.recycle()
        }
    }

    fun getBitmapFromMemory(key: String?): Bitmap? {
        if (key==null){
            return null
        }
        return memoryCache?.get(key)
    }





}
