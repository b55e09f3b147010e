package mediator

/** The my-reviews remote mediator under the name the my-reviews view model builds it by. */
typealias ReviewMediator = paging.MyReviewRemoteMediator
