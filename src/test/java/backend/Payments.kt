package backend

/**
 * Tests alone settle a payment, as the payment service would: a mall order (id or orderNo) is paid,
 * a subscription order (id or orderUuid) adds its plan's days of membership. The stand-in never does.
 */
fun Server.markPaid(key: String): Boolean = synchronized(store) {
    store.orders.firstOrNull { (it.id.toString() == key || it.orderNo == key) && it.flag == 0 }?.let {
        it.flag = 1; it.payTime = System.currentTimeMillis(); return true
    }
    val sub = store.subOrders.firstOrNull { it.id.toString() == key || it.uuid == key } ?: return false
    store.users[sub.userId]?.let { it.memberUntil = maxOf(System.currentTimeMillis(), it.memberUntil) + sub.plan.get("days").asLong * 86400_000L }
    true
}
