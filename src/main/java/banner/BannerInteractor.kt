package banner

/** The banner interactor under the name DownloadFbBannerWorker uses; the one interface is app.async.BannerInteractor (BannerManager). */
typealias BannerInteractor = app.async.BannerInteractor
