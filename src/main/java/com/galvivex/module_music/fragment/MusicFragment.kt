/*
 * Lists songs grouped by kind and opens the player for a tapped group. initView starts a
 * background load, then binds the adapter to binding.rv. The load reads the kinds and each kind's
 * songs through DataUtil, then switches to the main thread to append each (kind, songs) pair to
 * listData. The adapter gets the whole list only when the last kind's pair is added. A click sends
 * that group's songs to MusicPlayActivity as JSON.
 */
package com.galvivex.module_music.fragment

import androidx.lifecycle.lifecycleScope
import com.galvivex.module_music.activity.MusicPlayActivity
import com.galvivex.module_music.adapter.MusicKindAdapter
import com.galvivex.module_music.databinding.FragmentMusicBinding
import com.galvivex.module_music.room.DataUtil
import com.galvivex.module_music.room.MusicBean
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragment : BaseFragment<BaseViewModel, FragmentMusicBinding>(
    FragmentMusicBinding::inflate
) {
    private val musicKindAdapter by lazy { MusicKindAdapter(requireActivity(), "music_kind") }
    private val listData by lazy { mutableListOf<Pair<String, List<MusicBean>>>() }

    override fun initView() {
        setRootStatusBarPadding()
        initData()
        initAdapter()
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = DataUtil.queryMusicKind()
            // With an empty kind list the loop body never runs, so setNewData is not called.
            list.forEach { kind ->
                val data: List<MusicBean> = DataUtil.queryMusicByKind(kind)
                withContext(Dispatchers.Main) {
                    // Pairs are appended on the main thread in the order of the kind list.
                    listData.add(kind to data)
                    // Hand the collected groups to the adapter once the last kind is in
                    if (kind == list.last()) {
                        musicKindAdapter.setNewData(listData)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        binding.rv.adapter = musicKindAdapter
        musicKindAdapter.setOnClickListener { kind ->
            requireActivity().goActivity(MusicPlayActivity::class.java) {
                // Only this kind's songs are passed, as a JSON array of MusicBean.
                putExtra(MusicPlayActivity.MUSIC_DATA, Gson().toJson(kind.second))
            }
        }
    }
}
