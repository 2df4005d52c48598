// Part of the API stand-in (see ApiServer.kt): the data a fresh server starts with. No user has
// coins, VIP or paid orders; the intimacy scores come from chats before.
package apiserver

import java.util.Date

object Seed {
    private const val MEDIA = "https://media.service.example"
    private const val HOUR = 3_600_000L
    private val now = System.currentTimeMillis()

    fun users() = listOf(
        User(10001, "86", "13800000001", "Amy", null),
        User(10002, "86", "13800000002", "Ben", null).apply { intimacy += mapOf("1" to 120L, "2" to 35L) },
        User(10003, "1", "4155550123", "Cara", null).apply { intimacy += mapOf("1" to 80L) },
    )

    fun stars() = listOf(
        Star("1", "Lena", "$MEDIA/stars/1/avatar.jpg", "$MEDIA/stars/1/banner.jpg", "Hot"),
        Star("2", "Kai", "$MEDIA/stars/2/avatar.jpg", "$MEDIA/stars/2/banner.jpg", "Hot"),
        Star("3", "Mina", "$MEDIA/stars/3/avatar.jpg", "$MEDIA/stars/3/banner.jpg", "New"),
        Star("4", "Theo", "$MEDIA/stars/4/avatar.jpg", "$MEDIA/stars/4/banner.jpg", "New"),
    )

    fun starGroups() = listOf(
        StarGroup("g1", "Lena & Kai", "$MEDIA/groups/g1.jpg", listOf("1", "2")),
        StarGroup("g2", "Night Owls", "$MEDIA/groups/g2.jpg", listOf("2", "3", "4")),
    )

    fun vipProducts() = listOf("1", "2", "3", "4").flatMap { star ->
        listOf(
            VipProduct("vip-$star-1m", star, "1 month", 3000, 3000, 1),
            VipProduct("vip-$star-3m", star, "3 months", 8000, 9000, 3),
            VipProduct("vip-$star-12m", star, "12 months", 28800, 36000, 12),
        )
    }

    fun banners() = listOf(
        Banner("b1", "101", "$MEDIA/banners/stars-1.jpg"),
        Banner("b2", "101", "$MEDIA/banners/stars-2.jpg"),
        Banner("b3", "102", "$MEDIA/banners/dynamic-1.jpg"),
        Banner("b4", "102", "$MEDIA/banners/dynamic-2.jpg"),
    )

    private fun video(post: String, width: Int = 1080, height: Int = 1920, duration: Int = 45) =
        Video("$MEDIA/posts/$post/thumb.jpg", duration, width, height,
            listOf("480", "720", "1080").associateWith { "$MEDIA/posts/$post/$it.mp4" })

    /** Videos (type "101") and images ("100") by the four stars, newest first; some cost coins. */
    fun posts() = listOf(
        Post("p1", "1", "101", "Rehearsal day", "A peek at today's rehearsal.", 0, Date(now - 1 * HOUR), 9001, video("p1")),
        Post("p2", "1", "100", "Backstage", "Thank you all for coming!", 0, Date(now - 2 * HOUR), 9002,
            images = listOf("$MEDIA/posts/p2/1.jpg", "$MEDIA/posts/p2/2.jpg")),
        Post("p3", "1", "101", "New song, first take", "Only for you: the first take of the new song.", 30, Date(now - 3 * HOUR), 9003, video("p3", 1920, 1080, 180)),
        Post("p4", "2", "101", "Dance practice", "Can you learn it?", 0, Date(now - 5 * HOUR), 9004, video("p4")),
        Post("p5", "2", "100", "Photo book outtakes", "Pictures that did not make the book.", 20, Date(now - 8 * HOUR), 9005,
            images = listOf("$MEDIA/posts/p5/1.jpg")),
        Post("p6", "3", "101", "Morning vlog", "Coffee first.", 0, Date(now - 12 * HOUR), 9006, video("p6")),
        Post("p7", "3", "101", "Studio live cut", "The full studio session.", 50, Date(now - 20 * HOUR), 9007, video("p7", 1920, 1080, 600)),
        Post("p8", "4", "100", "On the road", "Next stop: Osaka.", 0, Date(now - 26 * HOUR), 9008, images = listOf("$MEDIA/posts/p8/1.jpg")),
        Post("p9", "4", "101", "Soundcheck", "Testing, testing.", 0, Date(now - 30 * HOUR), 9009, video("p9")),
        Post("p10", "2", "101", "Q&A", "Your questions, answered.", 0, Date(now - 40 * HOUR), 9010, video("p10")),
    )

    /** A talk under p1: Ben's comment, Amy's reply to it, Ben's answer to Amy; Cara writes in Chinese. */
    fun comments() = listOf(
        Comment("c1", "p1", 10002, "This is so good!", "en", null, Date(now - 50 * 60_000L), 9101),
        Comment("c2", "p1", 10003, "太好看了", "zh", "So beautiful", Date(now - 40 * 60_000L), 9102),
        Comment("c3", "p1", 10001, "Agreed, can't wait for the show", "en", null, Date(now - 30 * 60_000L), 9103, parentId = "c1"),
        Comment("c4", "p1", 10002, "See you there!", "en", null, Date(now - 20 * 60_000L), 9104, parentId = "c1", replyToId = "c3"),
        Comment("c5", "p4", 10003, "Teach me!", "en", null, Date(now - 4 * HOUR), 9105),
    )

    /** Ben likes Amy's reply. */
    fun commentLikes() = listOf(CommentLike("l1", "c3", 10002, Date(now - 25 * 60_000L), 9201))

    fun gifts() = listOf(
        Gift("101-rose", "101", "Rose", 1, "$MEDIA/gifts/rose.png", 1),
        Gift("101-heart", "101", "Heart", 10, "$MEDIA/gifts/heart.png", 10),
        Gift("101-crown", "101", "Crown", 99, "$MEDIA/gifts/crown.png", 100),
        Gift("100-clap", "100", "Clap", 1, "$MEDIA/gifts/clap.png", 1),
        Gift("100-rocket", "100", "Rocket", 50, "$MEDIA/gifts/rocket.png", 50),
        Gift("100-fireworks", "100", "Fireworks", 200, "$MEDIA/gifts/fireworks.png", 200),
    )

    fun coinProducts() = listOf(
        CoinProduct("coin-60", 60, 600),
        CoinProduct("coin-300", 300, 3000),
        CoinProduct("coin-980", 980, 9800),
        CoinProduct("coin-1980", 1980, 19800),
    )

    /** Lena is live now for free, Kai's session costs coins, Mina's starts tomorrow. */
    fun lives() = listOf(
        Live("live1", "room1", "1", "Acoustic night", "Songs and requests.", "$MEDIA/lives/live1.jpg", Date(now - HOUR / 2), 0),
        Live("live2", "room2", "2", "Dance class", "Learn the new routine.", "$MEDIA/lives/live2.jpg", Date(now - HOUR), 30),
        Live("live3", "room3", "3", "Album preview", "The new album, track by track.", "$MEDIA/lives/live3.jpg", Date(now + 24 * HOUR), 20),
    )
}
