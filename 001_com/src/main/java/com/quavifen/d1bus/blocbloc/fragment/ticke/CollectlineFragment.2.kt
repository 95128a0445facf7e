package com.quavifen.d1bus.blocbloc.fragment.ticke

import android.content.Context

import com.brilafen.entity.ticket.MeCompanyLine
import com.brilafen.view.AlertDialogUtil
import com.quavifen.d1bus.blocbloc.adapter.line.AllLinesAdapter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Top-level properties: one copy exists per process and is shared by every instance, not kept per
 * fragment.
 */
private var ticketLineSelectRespons: MeCompanyLine? = null
private var mContext: Context? = null
private var adapter: AllLinesAdapter? = null
private var dialogUtil: AlertDialogUtil? = null
private var totalItemCount = 0
private var mParam1: String? = null
private var mParam2: String? = null
