/*
 * Resolves ad unit IDs for whichever app build is running, using the AppTools checks to pick one
 * fixed set of strings per app. Each getter runs the same ordered chain of checks, writes the
 * matching strings into this object's public fields and then returns from those fields. A field
 * therefore holds a value only after its getter has run. When no check matches, a getter leaves
 * its fields untouched and returns their earlier contents, which start empty.
 */
package com.mobile.tools

object AdsID {

    /**
     * Written by getAppID; any read before the first matching call sees an empty string.
     */
    var adsAppID = ""

    /**
     * The insert pair is always set together, so fetching "second" refreshes the first slot as
     * well.
     */
    var adsNewInsertFirstID = ""
    var adsNewInsertSecondID = ""
    /**
     * Set by getHomeFirstID each time one of its app checks matches.
     */
    var adsHomeFirstID = ""
    /**
     * The reward pair is set together by getRewardVideoID, in the same way as the insert pair.
     */
    var adsRewardFirstID = ""
    var adsRewardSecondID = ""
    /**
     * Set by getOpenScreenID each time one of its app checks matches.
     */
    var adsOpenScreenID = ""

    fun getAppID(): String {
        // Checks run top to bottom and the first true one wins. If two AppTools checks could both
        // hold for one build, the earlier entry in this list decides the ID.
        when {
            AppTools.isAppPdfscanner() -> adsAppID = "PDFSCANNER_APP_ID"
            AppTools.isAppPdf() -> adsAppID = "PDF_APP_ID"
            AppTools.isAppQnpdf() -> adsAppID = "QNPDF_APP_ID"
            AppTools.isAppQNS() -> adsAppID = "QNS_APP_ID"
            AppTools.isAppFreeScanner() -> adsAppID = "FREESCANNER_APP_ID"
            AppTools.isAppQnScanner() -> adsAppID = "QNSCANNER_APP_ID"
            AppTools.isAppKing() -> adsAppID = "KING_APP_ID"
            AppTools.isAppCS() -> adsAppID = "CS_APP_ID"
            AppTools.isAppMS() -> adsAppID = "MS_APP_ID"
        }
        return adsAppID
    }

    /**
     * order selects which of the two resolved insert IDs comes back; both IDs are recomputed on
     * every call.
     */
    fun getNewInsertID(order: String): String {
        when {
            AppTools.isAppPdfscanner() -> {
                adsNewInsertFirstID = "PDFSCANNER_INSERT_FIRST_ID"
                adsNewInsertSecondID = "PDFSCANNER_INSERT_SECOND_ID"
            }

            AppTools.isAppPdf() -> {
                adsNewInsertFirstID = "PDF_INSERT_FIRST_ID"
                adsNewInsertSecondID = "PDF_INSERT_SECOND_ID"
            }

            AppTools.isAppQnpdf() -> {
                adsNewInsertFirstID = "QNPDF_INSERT_FIRST_ID"
                adsNewInsertSecondID = "QNPDF_INSERT_SECOND_ID"
            }

            AppTools.isAppQNS() -> {
                adsNewInsertFirstID = "QNS_INSERT_FIRST_ID"
                adsNewInsertSecondID = "QNS_INSERT_SECOND_ID"
            }

            AppTools.isAppFreeScanner() -> {
                adsNewInsertFirstID = "FREESCANNER_INSERT_FIRST_ID"
                adsNewInsertSecondID = "FREESCANNER_INSERT_SECOND_ID"
            }

            AppTools.isAppQnScanner() -> {
                adsNewInsertFirstID = "QNSCANNER_INSERT_FIRST_ID"
                adsNewInsertSecondID = "QNSCANNER_INSERT_SECOND_ID"
            }

            AppTools.isAppKing() -> {
                adsNewInsertFirstID = "KING_INSERT_FIRST_ID"
                adsNewInsertSecondID = "KING_INSERT_SECOND_ID"
            }

            AppTools.isAppCS() -> {
                adsNewInsertFirstID = "CS_INSERT_FIRST_ID"
                adsNewInsertSecondID = "CS_INSERT_SECOND_ID"
            }

            AppTools.isAppMS() -> {
                adsNewInsertFirstID = "MS_INSERT_FIRST_ID"
                adsNewInsertSecondID = "MS_INSERT_SECOND_ID"
            }
        }
        // Matching is exact: "first" and "second" pick a slot, while any other text, such as
        // "First" or "", returns an empty string rather than a stored ID.
        when (order) {
            "first" -> return adsNewInsertFirstID
            "second" -> return adsNewInsertSecondID
            else -> return ""
        }
    }

    /**
     * Only one home slot exists, so there is no order parameter; the field is overwritten on each
     * matching call.
     */
    fun getHomeFirstID(): String {
        when {
            AppTools.isAppPdfscanner() -> {
                adsHomeFirstID = "PDFSCANNER_HOME_FIRST_ID"
            }

            AppTools.isAppPdf() -> {
                adsHomeFirstID = "PDF_HOME_FIRST_ID"
            }

            AppTools.isAppQnpdf() -> {
                adsHomeFirstID = "QNPDF_HOME_FIRST_ID"
            }

            AppTools.isAppQNS() -> {
                adsHomeFirstID = "QNS_HOME_FIRST_ID"
            }

            AppTools.isAppFreeScanner() -> {
                adsHomeFirstID = "FREESCANNER_HOME_FIRST_ID"
            }

            AppTools.isAppQnScanner() -> {
                adsHomeFirstID = "QNSCANNER_HOME_FIRST_ID"
            }

            AppTools.isAppKing() -> {
                adsHomeFirstID = "KING_HOME_FIRST_ID"
            }

            AppTools.isAppCS() -> {
                adsHomeFirstID = "CS_HOME_FIRST_ID"
            }

            AppTools.isAppMS() -> {
                adsHomeFirstID = "MS_HOME_FIRST_ID"
            }
        }
        return adsHomeFirstID
    }

    /**
     * Uses the same two-slot scheme as getNewInsertID, for reward video units. Both slots are
     * resolved, then order chooses one, and an unknown order gives an empty string.
     */
    fun getRewardVideoID(order: String): String {
        when {
            AppTools.isAppPdfscanner() -> {
                adsRewardFirstID = "PDFSCANNER_REWARD_FIRST_ID"
                adsRewardSecondID = "PDFSCANNER_REWARD_SECOND_ID"
            }

            AppTools.isAppPdf() -> {
                adsRewardFirstID = "PDF_REWARD_FIRST_ID"
                adsRewardSecondID = "PDF_REWARD_SECOND_ID"
            }

            AppTools.isAppQnpdf() -> {
                adsRewardFirstID = "QNPDF_REWARD_FIRST_ID"
                adsRewardSecondID = "QNPDF_REWARD_SECOND_ID"
            }

            AppTools.isAppQNS() -> {
                adsRewardFirstID = "QNS_REWARD_FIRST_ID"
                adsRewardSecondID = "QNS_REWARD_SECOND_ID"
            }

            AppTools.isAppFreeScanner() -> {
                adsRewardFirstID = "FREESCANNER_REWARD_FIRST_ID"
                adsRewardSecondID = "FREESCANNER_REWARD_SECOND_ID"
            }

            AppTools.isAppQnScanner() -> {
                adsRewardFirstID = "QNSCANNER_REWARD_FIRST_ID"
                adsRewardSecondID = "QNSCANNER_REWARD_SECOND_ID"
            }

            AppTools.isAppKing() -> {
                adsRewardFirstID = "KING_REWARD_FIRST_ID"
                adsRewardSecondID = "KING_REWARD_SECOND_ID"
            }

            AppTools.isAppCS() -> {
                adsRewardFirstID = "CS_REWARD_FIRST_ID"
                adsRewardSecondID = "CS_REWARD_SECOND_ID"
            }

            AppTools.isAppMS() -> {
                adsRewardFirstID = "MS_REWARD_FIRST_ID"
                adsRewardSecondID = "MS_REWARD_SECOND_ID"
            }
        }
        when (order) {
            "first" -> return adsRewardFirstID
            "second" -> return adsRewardSecondID
            else -> return ""
        }
    }

    /**
     * Like getHomeFirstID, returns the previous value of adsOpenScreenID when no app check
     * matches, which is empty until one has matched.
     */
    fun getOpenScreenID(): String {
        when {
            AppTools.isAppPdfscanner() -> {
                adsOpenScreenID = "PDFSCANNER_OPEN_SCREEN_ID"
            }

            AppTools.isAppPdf() -> {
                adsOpenScreenID = "PDF_OPEN_SCREEN_ID"
            }

            AppTools.isAppQnpdf() -> {
                adsOpenScreenID = "QNPDF_OPEN_SCREEN_ID"
            }

            AppTools.isAppQNS() -> {
                adsOpenScreenID = "QNS_OPEN_SCREEN_ID"
            }

            AppTools.isAppFreeScanner() -> {
                adsOpenScreenID = "FREESCANNER_OPEN_SCREEN_ID"
            }

            AppTools.isAppQnScanner() -> {
                adsOpenScreenID = "QNSCANNER_OPEN_SCREEN_ID"
            }

            AppTools.isAppKing() -> {
                adsOpenScreenID = "KING_OPEN_SCREEN_ID"
            }

            AppTools.isAppCS() -> {
                adsOpenScreenID = "CS_OPEN_SCREEN_ID"
            }

            AppTools.isAppMS() -> {
                adsOpenScreenID = "MS_OPEN_SCREEN_ID"
            }
        }
        return adsOpenScreenID
    }
}
