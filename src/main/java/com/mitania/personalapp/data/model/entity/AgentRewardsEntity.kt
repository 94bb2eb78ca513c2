package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.PageNoEntity

/**
 * Paging body of the agent reward list; only the page number, from PageNoEntity.
 */
class AgentRewardsEntity : PageNoEntity()
