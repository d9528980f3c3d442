package feedads

interface FeedAdListener
