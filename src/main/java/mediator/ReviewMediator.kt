package mediator

/** The my-reviews remote mediator (job 31) under the name the my-reviews view model builds it by. */
typealias ReviewMediator = paging.MyReviewRemoteMediator
