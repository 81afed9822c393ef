/*
 * Builds the app's Koin dependency graph. The first module registers one shared network client and
 * a single instance of each repository. The second module builds view models on demand and hands
 * them those shared repositories. Both modules must be loaded together, because view models in one
 * resolve their arguments from definitions in the other.
 */
package cn.com.peldetix.zgjyb.di

import cn.com.peldetix.zgjyb.ui.activity.login.LoginRepository
import cn.com.peldetix.zgjyb.ui.activity.login.LoginViewModel
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageRepository
import cn.com.peldetix.zgjyb.ui.fragment.homePage.HomePageViewModel
import cn.com.peldetix.zgjyb.ui.fragment.video.HandRepository
import cn.com.peldetix.zgjyb.ui.fragment.video.HandViewModel
import cn.com.peldetix.zgjyb.viewmodel.EPaperRepository
import cn.com.peldetix.zgjyb.viewmodel.EPaperViewModel
import cn.com.peldetix.zgjyb.viewmodel.MineRepository
import cn.com.peldetix.zgjyb.viewmodel.MineViewModel
import cn.com.peldetix.zgjyb.viewmodel.PersonCenterRepository
import cn.com.peldetix.zgjyb.viewmodel.PersonCenterViewModel
import cn.com.peldetix.zgjyb.viewmodel.SubscribeRepository
import cn.com.peldetix.zgjyb.viewmodel.SubscribeViewModel
import cn.com.peldetix.zgjyb.viewmodel.ThinkRepository
import cn.com.peldetix.zgjyb.viewmodel.ThinkViewModel
import cn.com.peldetix.zgjyb.viewmodel.VideoPlayerDtsRepository
import cn.com.peldetix.zgjyb.viewmodel.VideoPlayerDtsViewModel

import com.callenix.mall.viewmodel.MallRepository
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitClient

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 *@Descr 模块整合
 *
 */


var retrofitModule = module {
    // A `single` definition is created once and reused, so every repository whose `get()` asks for
    // this type shares the same client.
    single { RetrofitClient.instance }
    single { LoginRepository(get()) }
    single { HomePageRepository(get()) }
    single { HandRepository(get()) }

    single { ThinkRepository(get()) }
    single { VideoPlayerDtsRepository(get()) }
    single { PersonCenterRepository(get()) }
    single { MineRepository(get()) }
    single { EPaperRepository(get()) }

    single { MallRepository(get()) }
    single { SubscribeRepository(get()) }

}

var viewModel = module {
    // A `factory` creates a new view model on each request, but the repositories passed in stay
    // shared.
    factory { LoginViewModel(get()) }
    factory { HomePageViewModel(get()) }
    // Koin resolves each `get()` by the constructor parameter's type, so both types must be
    // defined here or resolution fails at runtime.
    factory { HandViewModel(get(), get()) }

    factory { ThinkViewModel(get()) }
    factory { VideoPlayerDtsViewModel(get()) }
    factory { PersonCenterViewModel(get()) }
    factory { MineViewModel(get()) }
    factory { EPaperViewModel(get(), get()) }
    factory { MallViewModel(get()) }
    factory { SubscribeViewModel(get()) }

}



/**
 * This list is handed to Koin as a whole, so definitions in one module can be resolved from the
 * other.
 */
val allModule = listOf<Module>(
    retrofitModule,
    viewModel
)
