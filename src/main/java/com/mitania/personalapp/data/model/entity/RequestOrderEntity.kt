/*
 * Order request parameters; extends PageNoEntity and adds no members of its own.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.PageNoEntity

class RequestOrderEntity : PageNoEntity(){

}
