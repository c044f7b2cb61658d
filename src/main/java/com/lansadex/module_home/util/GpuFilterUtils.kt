/*
 * Maps an integer flag to a GPUImage filter or filter group and applies it. One overload targets
 * an on-screen GPUImageView and the other an identical table for a GPUImage, so a preview and a
 * rendered result can share the same mapping. Flags 1 to 6 each set a filter. Any other flag,
 * including 0, sets nothing and leaves the filter already applied in place. getFilterTitle exposes
 * the display titles for a picker.
 */
package com.lansadex.module_home.util

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

object GpuFilterUtils {

    /**
     * The list holds seven entries, while setFilter handles only flags 1 to 6.
     */
    private val filterTitle = listOf("原图","黑白","复古","清新","鲜艳","锐利","美白")

    fun getFilterTitle(): List<String> {
        return filterTitle
    }

    /**
     * Any change here must be repeated in the GPUImage overload below, which carries the same
     * flag-to-filter table.
     */
    fun setFilter(filterFlag:Int, gpuImage: GPUImageView){
        when (filterFlag) {
            1->{
                gpuImage.setFilter(GPUImageGrayscaleFilter())
            }
            2 -> {
                gpuImage.setFilter(GPUImageSepiaToneFilter())
            }
            3 -> {
                // A group runs its filters in the order they are added: brightness is raised by
                // 0.1 first, then saturation is set to 1.5, where 1.0 leaves colours unchanged.
                val filterGroup = GPUImageFilterGroup()
                val brightnessFilter = GPUImageBrightnessFilter(0.1f)
                filterGroup.addFilter(brightnessFilter)
                val saturationFilter = GPUImageSaturationFilter(1.5f)
                filterGroup.addFilter(saturationFilter)
                gpuImage.setFilter(filterGroup)
            }
            4 -> {
                // Saturation 2.0 is twice the neutral level of 1.0.
                val filter = GPUImageSaturationFilter(2.0f)
                gpuImage.setFilter(filter)
            }

            5 -> {

                val filterGroup = GPUImageFilterGroup()
                // Sharpen at strength 1.5 runs first, then contrast at 1.2, where a contrast of
                // 1.0 leaves the image unchanged.
                val sharpenFilter = GPUImageSharpenFilter(1.5f)
                filterGroup.addFilter(sharpenFilter)
                val contrastFilter = GPUImageContrastFilter(1.2f)
                filterGroup.addFilter(contrastFilter)
                gpuImage.setFilter(filterGroup)
            }

            6 -> {
                val filterGroup = GPUImageFilterGroup()
                val brightnessFilter = GPUImageBrightnessFilter(0.1f)
                filterGroup.addFilter(brightnessFilter)
                // Brightness +0.1 is followed by white balance at temperature 5000 and tint 0.
                val whiteBalanceFilter = GPUImageWhiteBalanceFilter(5000f, 0f)
                filterGroup.addFilter(whiteBalanceFilter)
                gpuImage.setFilter(filterGroup)
            }
        }
    }

    /**
     * Uses the same flag table as the GPUImageView overload, applied to a GPUImage instance
     * instead of a view.
     */
    fun setFilter(filterFlag:Int, gpuImage: GPUImage){
        // Flags with no matching branch fall through without touching the current filter.
        when (filterFlag) {
            1->{
                gpuImage.setFilter(GPUImageGrayscaleFilter())
            }
            2 -> {
                gpuImage.setFilter(GPUImageSepiaToneFilter())
            }
            3 -> {
                val filterGroup = GPUImageFilterGroup()
                val brightnessFilter = GPUImageBrightnessFilter(0.1f)
                filterGroup.addFilter(brightnessFilter)
                val saturationFilter = GPUImageSaturationFilter(1.5f)
                filterGroup.addFilter(saturationFilter)
                gpuImage.setFilter(filterGroup)
            }
            4 -> {
                val filter = GPUImageSaturationFilter(2.0f)
                gpuImage.setFilter(filter)
            }

            5 -> {

                val filterGroup = GPUImageFilterGroup()
                val sharpenFilter = GPUImageSharpenFilter(1.5f)
                filterGroup.addFilter(sharpenFilter)
                val contrastFilter = GPUImageContrastFilter(1.2f)
                filterGroup.addFilter(contrastFilter)
                gpuImage.setFilter(filterGroup)
            }

            6 -> {
                val filterGroup = GPUImageFilterGroup()
                val brightnessFilter = GPUImageBrightnessFilter(0.1f)
                filterGroup.addFilter(brightnessFilter)
                val whiteBalanceFilter = GPUImageWhiteBalanceFilter(5000f, 0f)
                filterGroup.addFilter(whiteBalanceFilter)
                gpuImage.setFilter(filterGroup)
            }
        }
    }

}
