package com.quavoria.util

import com.pelrivel.readlaw.App

fun showBigPicture(url: String) {

    ShowPictureUtil.start(App.context, url, null)

}

fun getCourseImageUrlByJs(): String {
    return "javascript:(function (){\n" +
        "  var objs =  document.getElementsByTagName('img'); \n" +
        "  for(var i= 0;i<objs.length;i++){\n" +
        "    objs[i].onClick=function(event){\n" +
        "console(objs[i])      window.imageListener.openCourseImage(event.target.attributes[\'src\'].value);\n" +
        "    }\n" +
        "  }\n" +
        "})()"
}


/**
 * Images inside a link are skipped so the link keeps its own tap. Other images send their src to
 * window.imageListener.openImage.
 */
fun getImageUrlByJs(): String {
    return "javascript:(function(){var objs = document.getElementsByTagName('img');for(var i=0;i<objs.length;i++)  {" +
        "if(objs[i].parentNode.nodeName!='A'){objs[i].onclick=function(event){window.imageListener.openImage(event.target.attributes['src'].value)}}}})()"
}
