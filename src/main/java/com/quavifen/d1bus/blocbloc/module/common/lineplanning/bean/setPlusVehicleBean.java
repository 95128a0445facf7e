package com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean;

import com.brilafen.entity.AllRespons;

/**
 * Answer to an extra-bus request: status and result only.
 */
public class setPlusVehicleBean extends AllRespons {
}
