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

/**
 * Maps filter indexes to GPUImage filters for both the on-screen view and the off-screen renderer.
 */
object GpuFilterUtils {

    /**
     * Positions match the flags in setFilter; index 0 has no case, so picking it applies nothing.
     */
    private val filterTitle = listOf("原图","黑白","复古","清新","鲜艳","锐利","美白")

    fun getFilterTitle(): List<String> {
        return filterTitle
    }

    /**
     * Flags outside 1..6, including 0, match no branch, so the view keeps whatever filter it
     * already had.
     */
    fun setFilter(filerFlag:Int, gpuImage: GPUImageView){
        when (filerFlag) {
            1->{
                gpuImage.setFilter(GPUImageGrayscaleFilter())
            }
            2 -> {
                gpuImage.setFilter(GPUImageSepiaToneFilter())
            }
            3 -> {
                // A group applies filters in the order they are added: brightness +0.1 first, then
                // saturation 1.5 (1.0 is unchanged).
                val filterGroup = GPUImageFilterGroup()
                val brightnessFilter = GPUImageBrightnessFilter(0.1f)
                filterGroup.addFilter(brightnessFilter)
                val saturationFilter = GPUImageSaturationFilter(1.5f)
                filterGroup.addFilter(saturationFilter)
                gpuImage.setFilter(filterGroup)
            }
            4 -> {
                // 2.0 is twice the unchanged saturation of 1.0.
                val filter = GPUImageSaturationFilter(2.0f)
                gpuImage.setFilter(filter)
            }

            5 -> {

                val filterGroup2 = GPUImageFilterGroup()
                // Sharpening runs before contrast 1.2, where 1.0 leaves contrast unchanged.
                val sharpenFilter = GPUImageSharpenFilter(1.5f)
                filterGroup2.addFilter(sharpenFilter)
                val contrastFilter = GPUImageContrastFilter(1.2f)
                filterGroup2.addFilter(contrastFilter)
                gpuImage.setFilter(filterGroup2)
            }

            6 -> {
                val filterGroup3 = GPUImageFilterGroup()
                val brightnessFilter2 = GPUImageBrightnessFilter(0.1f)
                filterGroup3.addFilter(brightnessFilter2)
                // Temperature 5000 with tint 0, applied after the brightness lift.
                val whiteBalanceFilter = GPUImageWhiteBalanceFilter(5000f, 0f)
                filterGroup3.addFilter(whiteBalanceFilter)
                gpuImage.setFilter(filterGroup3)
            }
        }
    }

    /**
     * Same flag mapping for the off-screen GPUImage; change both overloads together or preview and
     * export will differ.
     */
    fun setFilter(filerFlag:Int, gpuImage: GPUImage){
        when (filerFlag) {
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

                val filterGroup2 = GPUImageFilterGroup()
                val sharpenFilter = GPUImageSharpenFilter(1.5f)
                filterGroup2.addFilter(sharpenFilter)
                val contrastFilter = GPUImageContrastFilter(1.2f)
                filterGroup2.addFilter(contrastFilter)
                gpuImage.setFilter(filterGroup2)
            }

            6 -> {
                val filterGroup3 = GPUImageFilterGroup()
                val brightnessFilter2 = GPUImageBrightnessFilter(0.1f)
                filterGroup3.addFilter(brightnessFilter2)
                val whiteBalanceFilter = GPUImageWhiteBalanceFilter(5000f, 0f)
                filterGroup3.addFilter(whiteBalanceFilter)
                gpuImage.setFilter(filterGroup3)
            }
        }
    }

}
