#!/usr/bin/env python3
# Stands in for the app's own backend (the /api/* paths listed in shared notes api.md) and its upload host.
# Answers come from seed.json plus what earlier calls stored. Payment never succeeds: orders stay unpaid.
import argparse, copy, email, hashlib, json, os, random, signal, struct, sys, threading, time, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote_plus, urlsplit

D = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json'), encoding='utf-8'))
S = {'users': {}, 'tokens': {}, 'codes': {}, 'seq': 10000, 'questions': copy.deepcopy(D['questions']),
     'lawyers': copy.deepcopy(D['lawyers']), 'cases': copy.deepcopy(D['cases']), 'reviews': [], 'appraise': [],
     'chat': [], 'talent': []}
FILES, R, LOCK, DATA = {}, {}, threading.RLock(), [None]


def h(*paths, auth=False):
    def d(f):
        for p in paths:
            R[p.lower()] = (f, auth)
        return f
    return d


def ok(data=None, msg='成功', **kw):
    r = {'Code': 200, 'Msg': msg, 'Message': msg, 'Data': data}
    r.update(kw)
    return r


def err(code, msg, data=None):
    return {'Code': code, 'Msg': msg, 'Message': msg, 'Data': data}


def s(p, *ks):
    for k in ks:
        v = p.get(k.lower())
        if v is not None and v != '':
            return str(v)
    return ''


def n(p, k, d=0):
    try:
        return int(float(s(p, k)))
    except ValueError:
        return d


def page(lst, p, **kw):
    i, z = max(n(p, 'pageindex', 1), 1), n(p, 'pagesize', 10) or 10
    return ok(lst[(i - 1) * z:i * z], RowCount=len(lst), **kw)


def nid():
    S['seq'] += 1
    return str(S['seq'])


def now(f='%Y-%m-%d %H:%M'):
    return time.strftime(f)


def img(x):
    return '/img/%s.png' % x


def find(lst, i, k='Id'):
    return next((x for x in lst if str(x.get(k)) == str(i)), None)


def price(x):
    return float(x.get('Price') or 0)


def money(v):
    return '%.2f' % v


# ---- members ----
def new_user(phone, name='', company=''):
    u = {'Id': nid(), 'Phone': phone, 'MemberName': name or '学员' + phone[-4:], 'CompanyName': company,
         'NickName': name or '学员' + phone[-4:], 'Photo': img('avatar'), 'Email': '', 'WechatNumber': '',
         'SexType': 0, 'UnionId': '', 'Push': True, 'Score': 0, 'SignDays': 0, 'LastSign': '', 'fav': [],
         'qfav': [], 'qagree': [], 'agree': [], 'cart': [], 'addr': [], 'orders': [], 'porders': [],
         'progress': {}, 'views': [], 'scores': [], 'downs': [], 'msgs': [], 'read': [], 'withdraws': [],
         'exlog': {}, 'exres': {}, 'layer': 0, 'card': None, 'judge': False, 'invited': [],
         'ShareCode': uuid.uuid4().hex[:16]}
    u['msgs'].append({'Id': nid(), 'Title': '欢迎加入', 'Content': '欢迎使用云课堂，祝你学习愉快。', 'Time': now()})
    S['users'][phone] = u
    return u


for m in D.get('members', []):
    x = new_user(m['Phone'], m.get('MemberName', ''), m.get('CompanyName', ''))
    x['layer'], x['judge'] = int(m.get('IsLawyer', False)), m.get('IsJudge', False)
for o in D.get('shoporders', []):  # orders paid before (payment never succeeds here)
    S['users'][o['Phone']]['orders'].append(copy.deepcopy(o))


def login_info(u=None, reg=False, union=''):
    d = {'Reg': reg, 'UnionId': union, 'Token': '', 'LoginId': '', 'Id': '', 'EncryptCode': '', 'RunningText': '',
         'IsPushMsg': False, 'ShareCode': ''}
    if u:
        t = uuid.uuid4().hex
        S['tokens'][t] = u['Phone']
        d.update(Token=t, LoginId=u['Phone'], Id=u['Id'], EncryptCode=u['MemberName'],
                 RunningText=u['MemberName'] + ' ' + u['Phone'][-4:], IsPushMsg=u['Push'], ShareCode=u['ShareCode'],
                 UnionId=u['UnionId'] or union)
    return ok(d)


def check_code(p):
    ph, c = s(p, 'phone', 'mobile'), s(p, 'code', 'smscode', 'verifycode')
    if not ph or not c or S['codes'].get(ph) != c:
        return None, err(400, '验证码错误')
    return ph, None


@h('/api/member/v1/sendcode')
def sendcode(p, u):
    ph = s(p, 'phone', 'mobile')
    if len(ph) != 11 or not ph.isdigit():
        return err(400, '请输入正确的手机号')
    c = '%06d' % random.randint(0, 999999)
    S['codes'][ph] = c
    print('code for %s: %s' % (ph, c), flush=True)
    return ok(None, '验证码已发送')


@h('/api/member/v2/login')
def login(p, u):
    ph, e = check_code(p)
    if e:
        return e
    u, un = S['users'].get(ph), s(p, 'unionid')
    if u and un:
        u['UnionId'] = un
    return login_info(u, u is None, un)


@h('/api/member/v2/bind')
def bind(p, u):
    ph, e = check_code(p)
    if e:
        return e
    u = S['users'].get(ph) or new_user(ph, s(p, 'membername', 'realname', 'name'),
                                       s(p, 'companyname', 'lawfirm', 'company'))
    if s(p, 'unionid'):
        u['UnionId'] = s(p, 'unionid')
    return login_info(u)


@h('/api/member/v1/wechatlogin')
def wechatlogin(p, u):
    c = s(p, 'code', 'wxcode', 'authcode', 'wxauthcode')
    if not c:
        return err(400, '微信授权失败')
    un = 'wx' + hashlib.sha1(c.encode()).hexdigest()[:16]
    u = next((x for x in S['users'].values() if x['UnionId'] == un), None)
    return login_info(u, u is None, un)


def info(u):
    return {'NickName': u['NickName'], 'MemberName': u['MemberName'], 'Phone': u['Phone'], 'Photo': u['Photo'],
            'CompanyName': u['CompanyName'], 'Email': u['Email'], 'WechatNumber': u['WechatNumber'],
            'SexType': u['SexType'], 'ShowHours': '%.1f' % (learned(u) / 3600.0), 'BbsScore': u['Score'],
            'YearShow': True, 'IsSharer': False, 'IsSpec': False, 'IsHundred': False, 'IsSeries': False,
            'IsLawyer': u['layer'] == 1, 'IsJudge': u['judge'], 'Link': '/page/member', 'PersionLink': '/page/person',
            'ExamType': 0, 'ExamCount': str(len(u['exres']))}


h('/api/member/v1/membercenter', '/api/member/v1/getinfo', '/api/member/v1/lawyercenter', auth=True)(
    lambda p, u: ok(info(u)))


@h('/api/member/v1/savemember', auth=True)
def savemember(p, u):
    for k, f in (('headimg', 'Photo'), ('nikename', 'NickName'), ('companyname', 'CompanyName'),
                 ('wechatnumber', 'WechatNumber'), ('email', 'Email')):
        if k in p:
            u[f] = str(p[k])
    if s(p, 'sex'):
        u['SexType'] = n(p, 'sex')
    return ok(True)


@h('/api/member/v1/changemobile', auth=True)
def changemobile(p, u):
    ph, c = s(p, 'mobile'), s(p, 'code')
    if not c or S['codes'].get(ph) != c:
        return err(400, '验证码错误')
    if ph in S['users']:
        return err(400, '该手机号已注册')
    old = u['Phone']
    S['users'][ph] = S['users'].pop(old)
    u['Phone'] = ph
    for t, v in list(S['tokens'].items()):
        if v == old:
            S['tokens'][t] = ph
    return ok('修改成功')


def unread(u):
    return len([x for x in D['notices'] + u['msgs'] if x['Id'] not in u['read']])


h('/api/member/v1/mynoticecount', auth=True)(lambda p, u: ok(unread(u)))
h('/api/member/v1/noticelist', auth=True)(lambda p, u: page(D['notices'], p))
h('/api/member/v1/mynotice', auth=True)(lambda p, u: page(u['msgs'][::-1], p))


@h('/api/member/v1/updateallnotice', auth=True)
def updateallnotice(p, u):
    u['read'] = [x['Id'] for x in D['notices'] + u['msgs']]
    return ok(True)


h('/api/member/v1/istoastmsg', auth=True)(lambda p, u: ok(u['Push']))


@h('/api/member/v1/toastmsg', auth=True)
def toastmsg(p, u):
    u['Push'] = not u['Push']
    return ok(u['Push'])


# ---- points ----
DAILY = [5, 5, 10, 10, 15, 15, 20]


def sign(u):
    today, yest = now('%Y-%m-%d'), time.strftime('%Y-%m-%d', time.localtime(time.time() - 86400))
    days = u['SignDays'] if u['LastSign'] in (today, yest) else 0
    return {'Score': u['Score'], 'IsTodaySign': u['LastSign'] == today, 'SignNum': days, 'NextScore': DAILY[days % 7],
            'DailyScore': [{'Score': v, 'Checked': i < (days - 1) % 7 + 1 if days else False, 'DayLabel': '第%d天' % (i + 1), 'ScoreLabel': '+%d' % v}
                           for i, v in enumerate(DAILY)]}


def add_score(u, v, why, t=None):
    u['Score'] += v
    u['scores'].append({'Type': why, 'Score': '+%d' % v, 'Time': t or now(), 'Integral': v, 'Remark': why,
                        'CreateDate': t or now()})


for x in D['scorelog']:  # points earned before
    add_score(S['users'][x['Phone']], x['Integral'], x['Remark'], x['Time'])


h('/api/member/v1/signrecord', auth=True)(lambda p, u: ok(sign(u)))


@h('/api/member/v1/signin', auth=True)
def signin(p, u):
    g = sign(u)
    if g['IsTodaySign']:
        return err(400, '今天已经签到过了', g)
    add_score(u, g['NextScore'], '每日签到')
    u['SignDays'], u['LastSign'] = g['SignNum'] + 1, now('%Y-%m-%d')
    g = sign(u)
    g['Score'] = DAILY[(g['SignNum'] - 1) % 7]
    return ok(g, '签到成功')


h('/api/member/v1/getscorerecord', auth=True)(lambda p, u: page(u['scores'][::-1], p))
h('/api/goods/v1/integrallog', auth=True)(
    lambda p, u: page([dict(x, Type=0 if x['Integral'] >= 0 else 1) for x in u['scores'][::-1]], p, ExtendedData=u['Score']))


def learned(u):
    return sum(u['progress'].values())


def level(u):
    m, lv = learned(u) // 60, D['levels'][0]
    for x in D['levels']:
        if m >= x['Score']:
            lv = x
    return lv, m


@h('/api/member/v1/learnlevel', '/api/member/v1/mylearnscore', auth=True)
def learnlevel(p, u):
    lv, m = level(u)
    nx = find(D['levels'], int(lv['Level']) + 1, 'Level')
    rate = 100 if not nx else int(100 * (m - lv['Score']) / (nx['Score'] - lv['Score']))
    return ok({'HeadImgUrl': u['Photo'], 'MemberName': u['MemberName'], 'NowLevel': int(lv['Level']),
               'Level': lv['Name'], 'LevelIcon': img('level' + lv['Level']), 'Rate': str(rate),
               'ShowLearnScore': str(m)})


h('/api/member/v1/videolog', auth=True)(lambda p, u: page(u['views'][::-1], p))
h('/api/member/v1/mycoursefavoriite', auth=True)(
    lambda p, u: page([dict(item_db(x['Id']), FavTime=x['Time']) for x in u['fav'][::-1] if item_db(x['Id'])], p))
h('/api/member/v1/getdownlog', auth=True)(lambda p, u: page(u['downs'][::-1], p))


# ---- wallet ----
for x in D['wallet']['promos']:  # members this member brought in
    S['users'][x['Phone']].setdefault('promos', []).append(copy.deepcopy(x))
for x in D['wallet']['withdraws']:  # earlier withdrawals
    S['users'][x['Phone']]['withdraws'].append(dict(x, Id=nid()))


def balance(u):  # (earned from promotions, what is left after withdrawals not refused)
    got = sum(float(x['MemberMoney']) for x in u.get('promos', []) if x['State'] == 1)
    return got, round(got - sum(w['Money'] for w in u['withdraws'] if w['State'] != 2), 2)


@h('/api/member/v1/walletcenter', auth=True)
def walletcenter(p, u):
    got, left = balance(u)
    return ok({'AllMoney': money(got), 'Money': money(left), 'WithdrawMoney': money(left),
               'Count': str(len(u.get('promos', []))), 'DistNum': D['wallet']['DistNum']})


h('/api/member/v1/promolist', auth=True)(lambda p, u: page(u.get('promos', [])[::-1], p))
h('/api/member/v1/withdrawlist', auth=True)(
    lambda p, u: page([w for w in u['withdraws'][::-1] if s(p, 'state') in ('', '-1', str(w['State']))], p))


@h('/api/member/v1/withdraw', auth=True)
def withdraw(p, u):
    try:
        m = float(s(p, 'money') or 0)
    except ValueError:
        m = 0
    if m <= 0:
        return err(400, '请输入提现金额')
    if round(m, 2) > balance(u)[1]:
        return err(400, '可提现余额不足')
    u['withdraws'].append({'Id': nid(), 'Money': round(m, 2), 'State': 0, 'ShowTime': now(), 'CheckRemark': '',
                           'RealName': s(p, 'realname'), 'BankName': s(p, 'bankname'), 'CardNumer': s(p, 'cardnumer')})
    return ok(True, '提现申请已提交，等待审核')


# ---- start-up / platform ----
h('/api/live/healthy')(lambda p, u: ok(True))
h('/api/course/v1/getads')(lambda p, u: ok(D['ads']))
h('/api/course/v1/appmenu')(lambda p, u: ok(D['appmenu']))
h('/api/course/v1/getnotice')(lambda p, u: ok(D['notices']))
h('/api/course/v1/isactivityicon')(lambda p, u: ok(False))
h('/api/platform/v1/ishide')(lambda p, u: ok(int(D['platform']['Hide'].get(s(p, 't') or '0', 0))))
h('/api/tools/v1/loadurl')(lambda p, u: ok(D['platform']['Links'].get(s(p, 'from'), '')))


def vkey(v):
    k = [int(x) if x.isdigit() else 0 for x in v.strip().split('.')]
    while k and not k[-1]:
        k.pop()
    return k


@h('/api/platform/v1/checkversion')
def checkversion(p, u):
    v = D['platform']['Versions'].get(s(p, 'platform').lower())
    if not v:
        return ok({'IsNew': False, 'DownUrl': '', 'Version': 0, 'Remark': '', 'IsFocus': False})
    try:
        num = float(v['Version'])
    except ValueError:
        num = 0
    return ok(dict(v, IsNew=vkey(v['Version']) > vkey(s(p, 'versioncode')), Version=num))
h('/api/member/v1/shareconfig')(lambda p, u: ok(dict(D['share'], ShareCode=u['ShareCode'] if u else '',
                                                     ImgUrl=img('share'))))


@h('/api/member/v1/checksk', auth=True)
def checksk(p, u):
    x = next((v for v in S['users'].values() if v['ShareCode'] == s(p, 'sk') and v is not u), None)
    if not x:
        return err(400, '分享码无效')
    if any(u['Phone'] in v['invited'] for v in S['users'].values()):
        return err(400, '已领取过')
    x['invited'].append(u['Phone'])
    return ok(True, '已领取')


# ---- catalogue builders ----
def dom(i):
    return find(D['domains'], i) or {'DomainName': '', 'DomainImgUrl': ''}


def lessons(c):
    if 'Lessons' in c:
        return c['Lessons']
    return [{'CourseId': c['Id'] + '1', 'CourseTitle': '第一讲 导学', 'Free': True},
            {'CourseId': c['Id'] + '2', 'CourseTitle': '第二讲 精讲'}, {'CourseId': c['Id'] + '3', 'CourseTitle': '第三讲 案例'}]


def all_items():
    for c in D['courses']:
        yield c, 'course'
    for c in D['lives']:
        yield c, 'live'
    for c in D['series'] + D['specs']:
        yield c, 'series'


def item(i):
    for c, k in all_items():
        if c['Id'] == str(i):
            return c, None
    for c, k in all_items():
        l = find(lessons(c) if k != 'live' else [], i, 'CourseId')
        if l:
            return c, l
    return None, None


def owns(u, c, l=None):
    return price(c) == 0 or bool(l and l.get('Free'))


def item_db(i, u=None):
    c, _ = item(i)
    if not c:
        return None
    t = c.get('Title') or c.get('Name')
    return {'Id': c['Id'], 'CourseId': c['Id'], 'Title': t, 'Remark': c.get('Remark', c.get('SubTitle', '')),
            'TeacherName': c.get('TeacherName', c.get('Teachers', '')), 'MemberName': c.get('TeacherName', ''),
            'HeadImg': img('teacher'), 'CoverImg': img('cover' + c['Id']), 'Price': price(c), 'ExpPrice': price(c),
            'Mark': c.get('Tag', ''), 'Tag': c.get('Tag', ''), 'TotalTime': c.get('TotalTime', ''),
            'TotalHour': '0', 'TotalMinute': '0', 'Duration': c.get('Duration', ''), 'StartTime': c.get('StartTime', ''),
            'IsVip': False, 'Link': '/page/course' + c['Id'], 'DomainName': dom(c.get('Domain'))['DomainName'],
            'DomainImgUrl': dom(c.get('Domain'))['DomainImgUrl'], 'ViewCount': views(c['Id']), 'Vid': 'vid' + c['Id'],
            'FavTime': ''}


def views(i):
    return 100 + int(hashlib.md5(str(i).encode()).hexdigest()[:3], 16) % 900 + \
        sum(1 for u in S['users'].values() for v in u['views'] if v['CourseId'] == str(i))


def area(a):
    return [c for c in D['courses'] if c['Area'] == a]


def live_item(c):
    return {'Id': c['Id'], 'Title': c['Title'], 'Remark': c['Remark'], 'CoverImg': img('live' + c['Id']),
            'TeacherName': c['TeacherName'], 'Tag': c['Tag'], 'Price': price(c), 'ExpPrice': price(c),
            'TotalTimes': c['TotalTimes'], 'IsVip': False, 'IsLive': True, 'ChannelId': 'ch' + c['Id'],
            'BodyHtml': '<p>%s</p>' % c['Remark'], 'ShowEndTime': c['EndTime'], 'StartTime': c['StartTime'],
            'SubTitle': c['Remark'], 'LiveId': c['Id'], 'SpecId': ''}


def domain_rows(a, top=4):
    return [{'Id': d['Id'], 'DomainName': d['DomainName'], 'DomainImgUrl': d['DomainImgUrl'],
             'CourseList': [item_db(c['Id']) for c in area(a) if c['Domain'] == d['Id']][:top]}
            for d in D['domains'] if any(c['Domain'] == d['Id'] for c in area(a))]


def banners():
    return [dict(b, Time=now('%Y-%m-%d')) for b in D['banners']]


def main_home(a, p):
    exp, rows = [item_db(c['Id']) for c in area(a)], domain_rows(a, n(p, 'coursetop', 4) or 4)
    return ok({'BigEvent': False, 'CurCourse': {'SeriesTitle': D['series'][0]['Title'], 'SeriesID': int(D['series'][0]['Id'])},
               'Navs': [{'Id': d['Id'], 'DomainName': d['DomainName'], 'ImgUrl': d['DomainImgUrl'],
                         'DomianIcon': d['DomainImgUrl']} for d in D['domains']],
               'Banners': banners(), 'Notices': D['notices'], 'ExpCourseList': exp[:n(p, 'exptop', 2) or 2],
               'ExpCourseRows': len(exp), 'DomainList': rows[:n(p, 'domaintop', 5) or 5], 'DomainRows': len(rows),
               'LiveList': [live_item(c) for c in D['lives']] if a == 0 else []})


h('/api/course/v5/main')(lambda p, u: main_home(0, p))
h('/api/course/v2/judgeindex')(lambda p, u: main_home(1, p))
h('/api/course/v2/lawyerindex')(lambda p, u: main_home(2, p))
h('/api/course/v3/expcourselist')(lambda p, u: page([item_db(c['Id']) for c in area(0)], p))
h('/api/course/v3/domainlist')(lambda p, u: page(domain_rows(0), p))
h('/api/course/v2/judgedomainlist')(lambda p, u: page(domain_rows(1), p))
h('/api/course/v2/lawyerdomainlist')(lambda p, u: page(domain_rows(2), p))
h('/api/course/v1/livelist', '/api/live/v1/getlist')(lambda p, u: page([live_item(c) for c in D['lives']], p))
h('/api/course/v1/bannerlist')(lambda p, u: ok([dict(b, Name=b['Title'], ShowCreateTime=now('%Y-%m-%d')) for b in banners()]))
h('/api/course/v1/gethotdomain')(lambda p, u: ok([{'Label': d['DomainName'], 'Value': d['Id']} for d in D['domains']]))


def review_list(a):
    def f(p, u):
        kw, d, t = s(p, 'keyword'), s(p, 'navid', 'fileid'), s(p, 'professional')
        lst = [item_db(c['Id']) for c in area(a) if (not kw or kw in c['Title'] + c['Remark'] + c['TeacherName'])
               and (d in ('', '0') or c['Domain'] == d) and t in ('', c['TeacherName'])]
        k = {1: lambda x: x['StartTime'], 2: lambda x: x['ViewCount'], 3: lambda x: -x['Price']}.get(n(p, 'type'))
        if k:  # sort tabs: 1 newest, 2 most watched, 3 lowest price
            lst.sort(key=k, reverse=True)
        return page(lst, p, ExtendedData=[{'ShowName': '领域', 'Conditions': [
            {'Label': x['DomainName'], 'Value': x['Id']} for x in D['domains']]}, {'ShowName': '讲师', 'Conditions': [
            {'Label': x, 'Value': x} for x in sorted({c['TeacherName'] for c in area(a)})]}])
    return f


h('/api/course/v4/reviewlist')(review_list(0))
h('/api/course/v1/judgereviewlist')(review_list(1))
h('/api/course/v1/lawyerreviewlist')(review_list(2))


def is_fav(u, i):
    return bool(u and find(u['fav'], i))


def files(c):  # one handout per term of a column (a course has one)
    return [{'Id': c['Id'] + str(k) + '1', 'Name': c.get('Title', c.get('Name')) + t + '讲义.pdf', 'Title': '课程讲义',
             'Down': True, 'Type': 1, 'SclTypeId': c['Id'], 'Term': c['Id'] + str(k)} for k, t in enumerate(c.get('Terms', ['']))]


def details(c, u):
    d = item_db(c['Id'])
    d.update({'ParentId': '', 'VideoCoverImg': img('video' + c['Id']), 'TecherImgRemark': img('teacherintro'),
              'CourseBodyImg': img('body' + c['Id']), 'FormatSatrtTime': c.get('StartTime', ''),
              'ViewCount': str(views(c['Id'])), 'VipMark': '',  # the VIP upsell: the annual membership
              'VipPrice': float(D['vipprices'][0]['LinePrice']), 'ActivityVipPrice': float(D['vipprices'][0]['Price']),
              'IsBuy': owns(u, c), 'IsVip': bool(u and owns(u, c)), 'IsFavorite': is_fav(u, c['Id']), 'FileList': files(c), 'Down': owns(u, c),
              'ExamState': exam_state(u, c) if u else 0, 'ExamType': 1 if c.get('Exam') else 0,
              'LawyerId': c['Id'] if c.get('Exam') else '', 'OrderMark': '', 'RunningText': '', 'FaceInterval': 0,
              'IsNeedFaceVerify': False, 'IsTrue': owns(u, c), 'IsFace': False, 'ViewId': '', 'AlreadyTime': 0,
              'ChannelId': 'ch' + c['Id'] if c in D['lives'] else '', 'NickName': '', 'Avatar': ''})
    return d


@h('/api/course/v1/coursedetail', '/api/spec/v1/courseinfo')
def coursedetail(p, u):
    c, _ = item(s(p, 'id'))
    return ok(details(c, u)) if c else err(404, '课程不存在')


def lesson_tree(c, u):
    out = []
    for l in lessons(c):
        vt = (u or {}).get('progress', {}).get(l['CourseId'], 0)
        out.append({'CourseId': l['CourseId'], 'CourseTitle': l['CourseTitle'], 'Vid': 'vid' + l['CourseId'],
                    'ShowVideoTime': '30:00', 'ViewRate': min(100, vt * 100 // 1800), 'ViewedTime': vt,
                    'IsGuide': bool(l.get('Free')), 'IsCur': False, 'Ext': 0, 'IsBuy': owns(u, c, l),
                    'Price': price(c), 'MeetingId': '', 'Id': l['CourseId'], 'Title': l['CourseTitle'],
                    'Remark': c.get('Remark', ''), 'TeacherName': c.get('TeacherName', c.get('Teachers', '')),
                    'IsNew': False, 'Childs': [], 'Course': []})
    return out


def chapters(c, u):
    t = lesson_tree(c, u)
    return [{'Id': c['Id'], 'Name': '全部课时', 'CourseId': c['Id'], 'CourseTitle': '全部课时', 'Childs': t,
             'Course': t, 'CourseList': t, 'GuidVideo': t[0], 'IsGuide': False, 'ViewRate': 0, 'Vid': ''}]


@h('/api/course/v1/coursedocs')
def coursedocs(p, u):
    c, _ = item(s(p, 'id'))
    if not c:
        return err(404, '课程不存在')
    return ok(dict(details(c, u), FilesImg=img('files'), Courses=chapters(c, u)))


def same(p, u):
    c, _ = item(s(p, 'id'))
    a = c.get('Area', 0) if c else 0
    return ok([item_db(x['Id']) for x in area(a) if not c or x['Id'] != c['Id']][:4])


h('/api/course/v2/samecourse', '/api/course/v1/lawyersamecourse', '/api/course/v1/newsamecourse')(same)


@h('/api/course/v1/addcoursefavorite', '/api/course/v2/addcoursefavorite', auth=True)
def addfav(p, u):
    i = s(p, 'id')
    if not item(i)[0]:
        return err(404, '课程不存在')
    f = find(u['fav'], i)
    if f:
        u['fav'].remove(f)
        return ok('0', '已取消收藏')
    u['fav'].append({'Id': i, 'Time': now()})
    return ok('1', '收藏成功')


def rates(p, u):
    c, _ = item(s(p, 'sectionid', 'id'))
    if not c or not u:
        return ok([])
    return ok([{'CourseId': l['CourseId'], 'VideoTime': l['ViewedTime'], 'ViewRate': l['ViewRate']}
               for l in lesson_tree(c, u)])


h('/api/course/v1/getrate', '/api/course/v1/seriesvideorate', '/api/spec/v1/getrate')(rates)


VIDEO = 600  # seconds the Polyv player stand-in plays (PolyvVideoView.DURATION)


@h('/api/course/v1/submithunvideotime', '/api/course/v3/submitvideotime', '/api/course/v2/submitvideotime',
   '/api/spec/v1/submitvideotime', '/api/course/v1/submitlawyertime', auth=True)
def videotime(p, u):
    i, t = s(p, 'courseid', 'id'), n(p, 'viewtime')
    c, l = item(i)
    if not c:
        return err(404, '课程不存在')
    u['progress'][i] = max(u['progress'].get(i, 0), t)
    u.setdefault('learn', {}).setdefault(i, {})[now('%Y-%m-%d')] = u['progress'][i]  # progress by day
    log_view(u, c, l, t)
    return ok(str(min(100, u['progress'][i] * 100 // VIDEO)))


def log_view(u, c, l, t=0):
    i = (l or c).get('CourseId', c['Id'])
    u['views'] = [v for v in u['views'] if v['CourseId'] != i]
    u['views'].append({'VideoType': 1 if c in D['lives'] else 0, 'ViewType': 0, 'CourseId': i,
                       'Title': l['CourseTitle'] if l else c.get('Title', c.get('Name')), 'ShowCreateTime': now(),
                       'ShowPlayDuration': '%d分%d秒' % divmod(u['progress'].get(i, t), 60), 'Area': c.get('Area', 0),
                       'Id': c['Id']})


@h('/api/course/v1/hunsubmitemail', '/api/course/v2/submitemail', '/api/course/v1/submitemail',
   '/api/spec/v1/submitemail', '/api/spec/v1/submitweekemail', auth=True)
def submitemail(p, u):
    if '@' not in s(p, 'email'):
        return err(400, '请输入正确的邮箱')
    i = s(p, 'huncourseid', 'courseid', 'seriesid', 'id')
    c, _ = item(i)
    if not c:  # the column's materials page sends the material's own id
        c = next((x for x, k in all_items() if any(f['Id'] == i for f in files(x))), None)
    if not c:
        return err(404, '课程不存在')
    if not owns(u, c):
        return err(10001, '购买后才能下载课件')
    u['downs'].append({'Title': (c.get('Title') or c.get('Name')) + '讲义', 'Time': now()})
    return ok('课件已发送至邮箱', '课件已发送至邮箱')


h('/api/course/v1/commenttag')(lambda p, u: ok(D['commenttags']))


@h('/api/course/v1/submitcomment', auth=True)
def submitcomment(p, u):
    if not item(s(p, 'id'))[0]:
        return err(404, '课程不存在')
    S['reviews'].append({'Id': s(p, 'id'), 'Score': n(p, 'score'), 'Tags': s(p, 'tags'), 'Content': s(p, 'content'),
                         'Member': u['Phone'], 'Time': now()})
    return ok(True, '评价成功')


KINDS = {'0': ('course', '课程'), '1': ('live', '直播'), '2': ('series', '系列课')}  # learntotal's From


def cn_day(d, dft):
    try:
        return '%d年%02d月%02d日' % time.strptime(d[:10], '%Y-%m-%d')[:3]
    except ValueError:
        return dft


def learntotal(p, u, law=False):
    a, b = s(p, 'starttime')[:10], s(p, 'endtime')[:10] or now('%Y-%m-%d')
    k, name = KINDS.get(s(p, 'from'), ('', '律师执业培训' if law else '课程'))
    t = 0
    for i, days in u.get('learn', {}).items():  # watch time in [a, b]: progress by b less progress before a
        c, _ = item(i)
        if c and (not k or next(x for y, x in all_items() if y is c) == k) and (not law or c.get('Area') == 2):
            t += max(0, max([v for d, v in days.items() if d <= b] or [0]) - max([v for d, v in days.items() if d < a] or [0]))
    mark = '兹证明%s于%s至%s期间在云课堂参加%s在线学习，共计：#TotalHour#小时#TotalMinute#分钟。' % (
        u['MemberName'], cn_day(a, '注册之日'), cn_day(b, '今日'), name)
    return ok({'MemberName': u['MemberName'], 'HeadImg': u['Photo'], 'Mark': mark,
               'TotalHour': str(t // 3600), 'TotalMinute': str(t % 3600 // 60)})


h('/api/course/v1/learntotal', auth=True)(learntotal)
h('/api/course/v1/lawyerlearntotal', auth=True)(lambda p, u: learntotal(p, u, True))


@h('/api/course/v1/yearshow', auth=True)
def yearshow(p, u):
    return ok({'HeadImgUrl': u['Photo'], 'MemberName': u['MemberName'], 'TotalTime': '%d分钟' % (learned(u) // 60),
               'TotalVideo': len(u['views']), 'Month': int(now('%m'))})


# ---- entitlement ----
def play_data(c, u, l=None):
    d = details(c, u)
    d.update(Vid='vid' + (l or c).get('CourseId', c['Id']), Link='/page/live' + c['Id'], NickName=u['MemberName'],
             Avatar=u['Photo'], RunningText=u['MemberName'] + ' ' + u['Phone'][-4:], IsTrue=True, ViewId=u['Id'])
    return d


def play(p, u):
    c, l = item(s(p, 'sectionid', 'courseid', 'vid', 'id'))
    if not c:
        return err(404, '课程不存在')
    if not owns(u, c, l):
        return err(10001, '该课程需购买后才能观看')
    log_view(u, c, l)
    return ok(play_data(c, u, l))


h('/api/member/v1/getvid', '/api/member/v1/getlawyervid', '/api/member/v1/getjudgevid', '/api/member/v1/checkistrue',
  '/api/course/v1/getvid', '/api/course/v4/seriesauth', '/api/spec/v1/auth', auth=True)(play)


@h('/api/course/v3/seriesauth', auth=True)
def seriesauth3(p, u):
    r = play({'id': s(p, 'courseid', 'seriesid')}, u)
    return dict(r, Data=r['Code'] == 200)


@h('/api/spec/v1/isbuy')
def isbuy(p, u):
    c, _ = item(s(p, 'id'))
    return ok(bool(c and u and owns(u, c)))


@h('/api/cert/v1/check', auth=True)
def certcheck(p, u):
    c = find(D['lives'], s(p, 'id'))
    if not c:
        return err(404, '直播不存在', False)
    return ok(True) if owns(u, c) else err(10001, '该直播需购买后才能观看', False)


@h('/api/cert/v2/check', auth=True)
def certcheck2(p, u):
    v = find(D['certvideos'], s(p, 'vid')[3:]) or find(D['certvideos'], s(p, 'vid'))
    return ok(True) if v and v.get('Free') else err(10001, '该视频需购买后才能观看', False)


def membership(f):  # the member centre's tabs: 1 百强服务, 2 the series membership
    return D['services'][0] if str(f) == '1' else D['seriesvip']


@h('/api/member/v1/membercheck', auth=True)
def membercheck(p, u):
    sv = membership(s(p, 'from'))
    return ok({'Type': n(p, 'from'), 'IsVip': False, 'ShowServerType': sv['Name'], 'ShowEndTime': '', 'Title': sv['Name'],
               'Remark': sv['Remark'], 'Money': sv['Price'], 'DeductMoney': 0, 'PayMoney': sv['Price']})


h('/api/spec/v1/services')(lambda p, u: ok([dict(x, FormatPrice='¥%d' % x['Price'], IsBuy=False, FormatEndTime='')
                                           for x in D['services']]))


# ---- payment (orders are created, never paid) ----
def pay_order(u, title, amount, kind, code=200, extra=None):
    no = now('%Y%m%d%H%M%S') + nid()
    o = {'Id': '-1', 'OrderNo': no, 'Title': title, 'Money': float(amount), 'Type': kind, 'From': kind,
         'ShowState': '待支付', 'State': 0, 'ShowEndTime': '', 'Remark': '未支付', 'SectionId': 0, 'SectionTitle': '',
         'Time': now()}
    o.update(extra or {})
    o['IsCourse'] = o['Id'] != '-1'  # Id: the bought course / series the record opens, -1 for none
    u['porders'].append(o)
    u['msgs'].append({'Id': nid(), 'Title': '订单待支付', 'Content': '%s 订单已创建，待支付。' % title, 'Time': now()})
    d = {'UserName': 'gh_stub', 'AppId': 'wxstub', 'OutTradeNo': no, 'Attach': str(kind), 'ServiceType': kind,
         'appid': 'wxstub', 'partnerid': '0', 'prepayid': 'stub' + no, 'noncestr': uuid.uuid4().hex,
         'timestamp': str(int(time.time())), 'sign': 'unsigned', 'Price': float(amount), 'Title': title}
    r = ok(d, '订单已创建，待支付')
    r['Code'] = code
    return r


@h('/api/order/v3/unifiedorder', auth=True)
def unifiedorder(p, u):
    if s(p, 'receivename'):
        g = find(D['goods'], s(p, 'id'))
        if not g:
            return err(404, '商品不存在')
        return pay_order(u, g['Title'], price(g) * max(n(p, 'count', 1), 1), 0)
    c, _ = item(s(p, 'id'))
    if c:  # a course bought on its own (一堂好课)
        return pay_order(u, c.get('Title') or c.get('Name'), price(c), n(p, 'from', 1), extra={'Id': c['Id'], 'Type': 1})
    sv = membership(s(p, 'from'))
    return pay_order(u, sv['Name'], sv['Price'], n(p, 'from', 1))


@h('/api/order/v4/coursebuy', auth=True)
def coursebuy(p, u):
    c, _ = item(s(p, 'courseid', 'seriesid'))
    if not c:  # the series tab's membership
        return pay_order(u, membership(2)['Name'], membership(2)['Price'], 2)
    return pay_order(u, c.get('Title') or c.get('Name'), price(c), 2, extra={'Id': c['Id']})


@h('/api/order/v3/specbuy', auth=True)
def specbuy(p, u):
    cs = [c for c in (find(D['services'], i) or item(i)[0] for i in s(p, 'ids').split(',')) if c]
    if not cs:
        return err(400, '请选择要购买的专题')
    return pay_order(u, '、'.join(c.get('Name') or c['Title'] for c in cs), sum(price(c) for c in cs), 3)


@h('/api/order/v1/outsignup', auth=True)
def outsignup(p, u):
    x = find(D['offline']['parts'], s(p, 'id')) or find(D['offline']['courses'], s(p, 'id'))
    if not x:
        return err(404, '课程不存在')
    return pay_order(u, x['Title'], price(x), 4, extra={'PartId': x['Id']})


h('/api/order/v1/memberbuy', auth=True)(lambda p, u: pay_order(u, D['vipprices'][0]['Remark'], D['vipprices'][0]['Price'], 1))
h('/api/pay/v1/submit', auth=True)(lambda p, u: pay_order(u, D['vipprices'][0]['Remark'], D['vipprices'][0]['Price'], 1, 0))
h('/api/order/v2/viprecords', auth=True)(
    lambda p, u: page([o for o in u['porders'][::-1] if s(p, 'from') in ('', str(o['From']))], p))


# ---- lawyer area / exams ----
def exam_key(p):
    v = s(p, 'vid')
    return s(p, 'laywerid', 'lawyerid') or (v[3:] if v.startswith('vid') else v) or s(p, 'id')


def watched(u, c):  # seconds watched of a lawyer course: the course's own video or its best lesson
    return max(u['progress'].get(x, 0) for x in [c['Id']] + [l['CourseId'] for l in lessons(c)])


def seen(u, c):
    return watched(u, c) >= VIDEO * 98 // 100


def exam_state(u, c):
    return 1 if c['Id'] in u['exres'] else 2 if seen(u, c) else 0


def exam_rows(u, t):
    out = []
    for c in area(2):
        r = u['exres'].get(c['Id'])
        d = item_db(c['Id'])
        vt = watched(u, c)
        d.update({'LaywerId': c['Id'], 'FormatAlreadyView': '%d分钟' % (vt // 60), 'FormatRate': str(min(100, vt * 100 // VIDEO)),
                  'Already': str(vt // 60), 'Total': str(VIDEO // 60), 'Duration': '%d分钟' % (VIDEO // 60),
                  'Examed': 1 if r else 0, 'IsExamed': bool(r)})
        if t == '' or (t == '1') == bool(r):
            out.append(d)
    return out


h('/api/course/v1/lawyerviewlog', auth=True)(  # Type 1: watched to the end, 0: not yet
    lambda p, u: page([x for x in exam_rows(u, '') if any(v['Id'] == x['Id'] for v in u['views'])
                       and s(p, 'type') in ('', str(int(seen(u, find(area(2), x['Id'])))))], p))
h('/api/course/v1/lawyerexamlog', auth=True)(lambda p, u: page(exam_rows(u, s(p, 'type')), p))


def score_level(v):
    return 0 if v < 60 else 1 if v < 70 else 2 if v < 80 else 3 if v < 90 else 4


@h('/api/course/v1/avgscore', auth=True)
def avgscore(p, u):
    r = list(u['exres'].values())
    v = sum(x['Score'] for x in r) // len(r) if r else 0
    return ok({'MemberName': u['MemberName'], 'HeadImgUrl': u['Photo'], 'Score': str(v), 'ScoreLevel': score_level(v),
               'FormatTime': r[-1]['ExamTime'] if r else ''})


@h('/api/course/v1/getmocks')
def getmocks(p, u):
    if not u:
        return err(401, '请先登录')
    log = {x['QuestionId']: x['UserAnswer'] for x in u['exlog'].get(s(p, 'id'), [])}
    return ok({'TimeCount': 600, 'Questions': [dict(q, CertificateId='', CertName='', ChapType=0, IsRight=False,
               IsCollect=False, Time='', IsUserAnswer=q['Id'] in log, UserAnswer=log.get(q['Id'], ''))
               for q in D['exam']]})


h('/api/course/v1/getexamlogresponse', auth=True)(lambda p, u: ok(u['exlog'].get(exam_key(p), [])[::-1]))


@h('/api/course/v1/postuserexamlog', auth=True)
def postuserexamlog(p, u):
    if not find(D['exam'], s(p, 'questionid')):
        return err(404, '题目不存在')
    lg = u['exlog'].setdefault(exam_key(p), [])
    lg[:] = [x for x in lg if x['QuestionId'] != s(p, 'questionid')]
    lg.append({'QuestionId': s(p, 'questionid'), 'UserAnswer': s(p, 'useranswer'), 'TimeCount': n(p, 'timecount'),
               'CreateTime': s(p, 'createtime')})
    return ok(True)


@h('/api/course/v1/postexamrec', auth=True)
def postexamrec(p, u):
    a = p.get('answerjson') or {}
    if isinstance(a, str):
        try:
            a = json.loads(a or '{}')
        except ValueError:
            return err(400, '答案格式错误')
    right = sum(1 for q in D['exam'] if str(a.get(q['Id'], '')) == q['Answer'])
    v = right * 100 // len(D['exam'])
    k = exam_key(p)
    u['exres'][k] = {'Score': v, 'ExamTime': now(), 'ScoreLevel': score_level(v)}
    u['exlog'].pop(k, None)
    return ok(True, '提交成功')


@h('/api/course/v1/getexamresult', auth=True)
def getexamresult(p, u):
    r = u['exres'].get(exam_key(p), {'Score': 0, 'ExamTime': '', 'ScoreLevel': 0})
    return ok(dict(r, MemberName=u['MemberName'], HeadImgUrl=u['Photo'], UserName=u['MemberName']))


# ---- series ----
def series_item(c, u=None):
    return {'Id': int(c['Id']), 'Title': c.get('Title', c.get('Name')), 'SubTitle': c.get('SubTitle', c.get('Remark', '')),
            'CoverImg': img('series' + c['Id']), 'MobCoverImg': img('series' + c['Id']), 'MobCoverImg2': img('series2' + c['Id']),
            'Price': money(price(c)), 'PriceFormat': '%d' % price(c), 'IsVip': False,
            'IsBuy': bool(u and owns(u, c)), 'Remark': c.get('SubTitle', ''), 'TotalTime': '%d课时' % len(lessons(c)),
            'ViewCount': str(views(c['Id'])), 'ViewCountFormat': '%d人学习' % views(c['Id']), 'State': 1}


def series_index(p, u):
    lv, cert = D['lives'][0], D['certs'][0]
    return ok({'Live': dict(live_item(lv), Id=int(lv['Id'])), 'Series': [series_item(c, u) for c in D['series']],
               'Banners': banners(), 'IsVip': False, 'Navs': [{'Id': int(x['Id']), 'DomainName': x['DomainName'],
                                                               'ImgUrl': img('nav' + x['Id'])} for x in D['seriesnavs']],
               'CertExpVideo': {'Vid': 'vid531', 'VideoImgUrl': img('certvideo'), 'VideoDetailImg': img('certdetail'),
                                'VideoDuration': '30:00', 'VideoTitle': '合规基础第一讲'},
               'CertTypes': [{'Id': c['Id'], 'Name': c['Name'], 'CertContent': c['CertContent'], 'CertNumber': c['CertNumber'],
                              'ImgUrl': img('cert' + c['Id']), 'IconUrl': img('certicon' + c['Id'])} for c in D['certs']]})


h('/api/course/v3/seriesindex', '/api/course/v2/seriesindex', '/api/cert/v1/list')(series_index)
h('/api/course/v1/seriesindex')(lambda p, u: ok([series_item(c, u) for c in D['series']]))
h('/api/course/v1/seriescourses')(lambda p, u: page([series_item(c, u) for c in D['series'] if s(p, 'id') in ('', c['Nav'], c['Id'])], p,
                                                    ExtendedData={'MobTopImg': img('seriestop'), 'BodyImg': img('seriesbody')}))
h('/api/course/v1/seriessearch')(lambda p, u: page([series_item(c, u) for c in D['series']
                                                    if s(p, 'keyword') in c['Title'] + c['SubTitle']], p))


@h('/api/course/v1/seriesdoc', '/api/course/v2/getcourselist')
def seriesdoc(p, u):
    c = find(D['series'], s(p, 'id'))
    if not c:
        return err(404, '系列课不存在')
    t, rs = lesson_tree(c, u), [a for a in S['appraise'] if a['SeriesId'] == c['Id']]
    star = sum(a['Star'] for a in rs) // len(rs) if rs else 5
    return ok({'Id': int(c['Id']), 'SeriesId': int(c['Id']), 'CourseId': int(lessons(c)[0]['CourseId']), 'Name': c['Title'],
               'SeriesTitle': c['Title'], 'Teachers': c['Teachers'], 'CoverImg': img('series' + c['Id']),
               'BodyImg': img('seriesbody' + c['Id']), 'FilesImg': img('files'), 'TotalTime': '%d课时' % len(t),
               'VisiteCount': str(views(c['Id'])), 'IsBuy': owns(u, c), 'IsVip': False, 'IsByThisCourse': owns(u, c),
               'ShowScore': '%.1f' % star, 'Star': star, 'AppraiseCount': len(rs), 'GuideVideo': 'vid' + t[0]['CourseId'],
               'State': 1, 'Down': owns(u, c), 'FileList': files(c), 'GuidVideo': t[0],
               'CourseList': [{'CourseId': c['Id'], 'CourseTitle': '课程目录', 'Course': [],
                               'Childs': [{'CourseId': c['Id'] + '0', 'CourseTitle': '全部课时', 'Childs': [], 'Course': t}]}],
               'Courses': [dict(x, CourseId=int(x['CourseId'])) for x in t],
               'PriceList': [{'Type': 1, 'Price': '%d' % price(c), 'LinePrice': '%d' % price(c), 'Remark': c['Title']},
                             dict(D['vipprices'][0], Type=2)],
               'ShowPrice': [{'Id': int(c['Id']), 'Price': price(c), 'OrgPrice': price(c)},
                             {'Id': 0, 'Price': float(D['vipprices'][0]['Price']), 'OrgPrice': 0}]})


h('/api/course/v1/appraiselist')(lambda p, u: page([dict(a, IsAgree=bool(u and a['Id'] in u['agree']))
                                                     for a in S['appraise'][::-1] if a['SeriesId'] == s(p, 'seriesid')], p))


@h('/api/course/v1/submitappraise', auth=True)
def submitappraise(p, u):
    c, l = item(s(p, 'courseid', 'seriesid'))
    if c not in D['series']:
        return err(404, '系列课不存在')
    if not owns(u, c):
        return err(10001, '购买后才能评价')
    if not s(p, 'remark'):
        return err(400, '请输入评价内容')
    S['appraise'].append({'Id': int(nid()), 'SeriesId': c['Id'], 'Star': n(p, 'score', 5), 'AgreeCount': 0,
                          'Remark': s(p, 'remark'), 'Title': c['Title'], 'MemberName': u['MemberName'],
                          'HeadImg': u['Photo'], 'ShowCreateDate': now(), 'CourseTitle': (l or {}).get('CourseTitle', '')})
    return ok('评价成功', '评价成功')


@h('/api/course/v1/addagree', auth=True)
def addagree(p, u):
    a = find(S['appraise'], s(p, 'id'))
    if not a:
        return err(404, '评价不存在')
    on = a['Id'] not in u['agree']
    if on:
        u['agree'].append(a['Id'])
    else:
        u['agree'].remove(a['Id'])
    a['AgreeCount'] += 1 if on else -1
    return ok(str(a['AgreeCount']))


@h('/api/course/v1/seriesdetail', '/api/talent/v1/detail')
def seriesdetail(p, u):
    i = s(p, 'id')
    x = find(D['talent']['users'] + D['talent']['notices'], i) or {'Title': '专题活动', 'Tag': '活动'}
    return ok({'Id': i, 'Title': x.get('Title', ''), 'Name': x.get('Name', x.get('Title', '')), 'Tag': x.get('Tag', ''),
               'ShowCreateTime': x.get('ShowCreateTime', now('%Y-%m-%d')), 'ImgUrl': img('detail' + i),
               'BodyImg': img('detailbody' + i), 'DetailImg': img('detailimg' + i), 'ImgPath': img('detailpath' + i),
               'Banners': [{'Id': b['Id'], 'ImgUrl': b['ImgUrl'], 'ImgPath': b['ImgUrl']} for b in D['banners']]})


@h('/api/live/v2/getrecords')
def getrecords(p, u):
    i = max(n(p, 'pageindex', 1), 1)  # one page, one live's record set: its sessions, checked under the live's id
    c = D['lives'][i - 1] if i <= len(D['lives']) else None
    v = [{'Vid': 'vid%s-%d' % (c['Id'], k), 'Title': '%s 第%d场' % (c['Title'], k), 'BodyHtml': '<p>%s</p>' % c['Remark']}
         for k in range(1, c['TotalTimes'] + 1)] if c else []
    return ok({'Id': c['Id'] if c else '', 'VideoCover': img('records'), 'Videos': v})


# ---- offline ----
O = D['offline']


@h('/api/course/v1/outlineindex')
def outlineindex(p, u):
    return ok({'Types': [dict(t, MobImg=img('outline' + t['Id']), IconUrl=img('outicon' + t['Id'])) for t in O['types']
                         if str(t['Type']) == (s(p, 'type') or '0')],
               'TopBanner': {'ImgUrl': img('outtop'), 'Link': '/page/offline'},
               'BottomBanner': {'ImgUrl': img('outbottom'), 'Link': '/page/offline'}})


def sched(c):
    return dict(c, PriceFormat=money(price(c)), Vid='vid' + c['Id'],
                **{k: img(k.lower() + c['Id']) for k in ('PqImg', 'TipImg', 'OutlineImg', 'TeacherImg', 'SchedulingImg')})


@h('/api/course/v1/outcourseinfo')
def outcourseinfo(p, u):
    c = find(O['courses'], s(p, 'id')) or next((x for x in O['courses'] if x['TypeId'] == s(p, 'id')), None)
    return ok(sched(c)) if c else err(404, '课程不存在')


h('/api/course/v1/coursearrange')(lambda p, u: ok([sched(c) for c in O['courses'] if str(c['Type']) == (s(p, 'type') or '0')]))


def part(x, u):
    return dict(x, PriceFormat=money(price(x)),
                IsSign=bool(u and any(o.get('PartId') == x['Id'] and not price(x) for o in u['porders'])))


h('/api/course/v1/outcourselist')(lambda p, u: page([part(x, u) for x in O['parts'] if s(p, 'id') in ('', x['CourseId'])], p))
h('/api/course/v1/outcourselog', auth=True)(
    lambda p, u: page([part(x, u) for x in O['parts'] if any(o.get('PartId') == x['Id'] for o in u['porders'])], p))


# ---- spec ----
def spec_item(c, u):
    return {'Id': c['Id'], 'Name': c['Name'], 'Remark': c['Remark'], 'KeyWord': c['Name'], 'IsBuy': bool(u and owns(u, c)),
            'FormatPrice': '%d' % price(c), 'ImgUrl': img('spec' + c['Id']),
            'TopBgImgUrl': img('spectop' + c['Id']), 'SolidColor': '#3F7BF6', 'BackGroundColor': '#EEF3FF',
            'ColorValue': '#3F7BF6', 'KnowLadgeTip': '知识点', 'KonwTotal': len(lessons(c)), 'SpecialTip': '专题',
            'SpecialCount': 1, 'BookTip': '讲义', 'BookCount': 1}


h('/api/spec/v2/index')(lambda p, u: ok({'Banners': banners(), 'Navs': [dict(x, IconUrl=img('specnav' + x['Id']),
                        ImgUrl=img('specnavimg' + x['Id'])) for x in D['specnavs']],
                        'Lives': [dict(live_item(c), SpecId=D['specs'][0]['Id'], LiveStartTime=c['StartTime'],
                                       TotalTimes=max(0, int(time.mktime(time.strptime(c['StartTime'], '%Y-%m-%d %H:%M')) - time.time()))) for c in D['lives']],
                        'SpecCourseTypes': [spec_item(c, u) for c in D['specs']]}))
h('/api/spec/v2/pullmore')(lambda p, u: page([spec_item(c, u) for c in D['specs']], p))


@h('/api/spec/v3/konwladge')
def konwladge(p, u):
    c, _ = item(s(p, 'id'))
    if not c:
        return err(404, '专题不存在')
    t = lesson_tree(c, u)
    return ok({'Id': c['Id'], 'Name': c.get('Name', c.get('Title')), 'TotalTime': '%d课时' % len(t), 'FilesImg': img('files'),
               'BodyImg': img('specbody' + c['Id']), 'Price': price(c), 'FormatPrice': spec_item(c, u)['FormatPrice']
               if 'Name' in c else '', 'IsBuy': owns(u, c), 'Down': owns(u, c), 'VisiteCount': views(c['Id']),
               'FileList': files(c), 'GuidVideo': t[0], 'CourseList': [{'CourseId': c['Id'], 'CourseTitle': c.get('Name', c.get('Title')),
               'Childs': [{'CourseId': c['Id'] + '0', 'CourseTitle': (c.get('Terms') or ['全部课时'])[0], 'Course': t}]}],
               'Courses': t})  # KnowDetailsActivity reads Courses as the flat lesson list


def spec_lessons(p, u):  # Id: column, its nav or one of its types (From 0/1); Term: one of its terms
    i, kw, tm = s(p, 'id'), s(p, 'keyword'), s(p, 'term')
    return [x for c in spec_cols(p) for l, x in zip(lessons(c), lesson_tree(c, u)) if (not kw or kw in l['CourseTitle'])
            and i in ('', c['Id'], c['Nav'], c['Id'] + '-%d' % l.get('Type', 0)) and tm in ('', c['Id'] + str(l.get('Term', 0)))]


def spec_cols(p):
    return [c for c in D['specs'] if s(p, 'id') in ['', c['Id'], c['Nav']] + [c['Id'] + '-%d' % k for k in range(len(c.get('Types', [1])))]]


def terms(c, by_type=False):  # the column, its terms (or its types) as Childs
    kids = enumerate(c.get('Types', ['全部课程'])) if by_type else enumerate(c['Terms'])
    return {'Id': c['Id'], 'Name': c['Name'], 'IsNew': False, 'ImgUrl': img('spec' + c['Id']), 'TotalTime': '%d课时' % len(lessons(c)),
            'VisiteCount': views(c['Id']), 'KnowLadgeTitle': '%s,%s,共%d期' % (c['Name'], c['Remark'], len(c['Terms'])),
            'Childs': [{'Id': c['Id'] + ('-%d' if by_type else '%d') % k, 'Name': t, 'IsNew': False} for k, t in kids]}


h('/api/spec/v3/courselist')(lambda p, u: page(spec_lessons(p, u), p, ExtendedData=[terms(c, s(p, 'from') in ('0', '1'))
                                                                                    for c in spec_cols(p)]))
h('/api/spec/v1/termlist')(lambda p, u: ok([terms(c) for c in D['specs'] if s(p, 'id') in ('', c['Id'])]))
h('/api/spec/v1/warelist')(lambda p, u: ok([f for c in D['specs'] if s(p, 'id') in ('', c['Id']) for f in files(c)
                                            if s(p, 'term') in ('', f['Term'])]))
h('/api/spec/v1/questions', auth=True)(lambda p, u: page([{'SclTypeName': q['TypeName'], 'UserQuestion': q['Title'],
                                        'Answer': q['Comments'][0]['Content'] if q['Comments'] else '待解答'}
                                        for q in qs(u) if q.get('Phone') == u['Phone']], p))


# ---- Q&A ----
def qtype(i):
    return next((t['Label'] for t in D['qtypes'] if t['Value'] == str(i)), '')


def qs(u):
    return [dict(q, TypeName=qtype(q['TypeId'])) for q in S['questions']][::-1]


def qbean(q, u):
    favs = sum(1 for v in S['users'].values() if q['Id'] in v['qfav'])
    agr = sum(1 for v in S['users'].values() if q['Id'] in v['qagree'])
    return {'Id': q['Id'], 'QuestionId': q['Id'], 'Title': q['Title'], 'Content': q['Content'], 'QuestionContent': q['Content'],
            'QuestionType': qtype(q['TypeId']), 'QueType': qtype(q['TypeId']), 'MemberName': q['MemberName'],
            'MemberPhoto': img('avatar'), 'HeadImgUrl': img('avatar'), 'Level': '初学者', 'Time': q['Time'],
            'CommentCount': len(q['Comments']), 'AgreeCount': agr, 'FavCount': favs,
            'IsAgree': bool(u and q['Id'] in u['qagree']), 'IsFavorite': bool(u and q['Id'] in u['qfav']),
            'IsOwner': bool(u and q.get('Phone') == u['Phone']), 'IsAdopt': any(c.get('IsAdopt') for c in q['Comments']),
            'Comments': [{'Content': c['Content'], 'Time': c['Time'], 'IsAdopt': bool(c.get('IsAdopt'))} for c in q['Comments']],
            'Score': 0, 'Index': 0}


@h('/api/question/v1/questionlist')
def questionlist(p, u):
    if s(p, 'from') == 'my' and not u:
        return err(401, '请先登录')
    kw, t = s(p, 'keyword'), s(p, 'typeid')
    lst = [qbean(q, u) for q in S['questions'][::-1] if (s(p, 'from') != 'my' or q.get('Phone') == u['Phone'])
           and t in ('', '0', q['TypeId']) and (not kw or kw in q['Title'] + q['Content'])]
    return page(lst, p, ExtendedData=[{'Label': '全部', 'Value': ''}] + D['qtypes'])


@h('/api/question/v1/scorelist')
def scorelist(p, u):
    us = sorted(S['users'].values(), key=lambda x: -x['Score'])[:n(p, 'top', 10) or 10]
    b = [{'MemberName': x['MemberName'], 'HeadImgUrl': x['Photo'], 'Score': x['Score'], 'Index': i + 1}
         for i, x in enumerate(us)]
    me = next((x for x in b if u and x['MemberName'] == u['MemberName']), None)
    return ok({'Billboard': b, 'MyScore': me or ({'MemberName': u['MemberName'], 'HeadImgUrl': u['Photo'],
                                                 'Score': u['Score'], 'Index': 0} if u else None)})


@h('/api/question/v1/questiondetail')
def questiondetail(p, u):
    q = find(S['questions'], s(p, 'id'))
    return ok(qbean(q, u)) if q else err(404, '问题不存在')


@h('/api/question/v1/getcomment')
def getcomment(p, u):
    if n(p, 'type') == 1:
        q, c = comment_of(s(p, 'id'))
        rep = [x for x in q['Comments'] if x.get('ParentId') == c['Id']] if c else []
        return page([{'Id': x['Id'], 'CommentContent': x['Content'], 'Content': x['Content'], 'MemberName': x['MemberName'],
                      'Time': x['Time'], 'IsOwner': bool(u and x.get('Phone') == u['Phone'])} for x in rep], p)
    q = find(S['questions'], s(p, 'id'))
    if not q:
        return err(404, '问题不存在')
    out = []
    for c in q['Comments']:
        if c.get('ParentId'):
            continue
        rep = [x for x in q['Comments'] if x.get('ParentId') == c['Id']]
        out.append({'Id': c['Id'], 'QuestionId': q['Id'], 'Content': c['Content'], 'CommentContent': c['Content'],
                    'MemberName': c['MemberName'], 'MemberPhoto': img('avatar'), 'HeadImgUrl': img('avatar'),
                    'Time': c['Time'], 'IsAdopt': bool(c.get('IsAdopt')), 'IsOwner': bool(u and c.get('Phone') == u['Phone']),
                    'IsShowAdopt': bool(u and q.get('Phone') == u['Phone'] and not c.get('IsAdopt')),
                    'CommentCount': len(rep), 'AgreeCount': 0, 'Level': '初学者',
                    'Comments': [{'Content': x['MemberName'] + '：' + x['Content'], 'Time': x['Time'], 'IsAdopt': False}
                                 for x in rep]})
    return page(out, p)


@h('/api/question/v1/addcomment', auth=True)
def addcomment(p, u):
    q = find(S['questions'], s(p, 'questionid'))
    if not q:
        return err(404, '问题不存在')
    if not s(p, 'content'):
        return err(400, '请输入内容')
    q['Comments'].append({'Id': nid(), 'Content': s(p, 'content'), 'MemberName': u['MemberName'], 'Time': now(),
                          'Phone': u['Phone'], 'ParentId': s(p, 'commentid')})
    return ok('ok', '评论成功')


def comment_of(i):
    for q in S['questions']:
        c = find(q['Comments'], i)
        if c:
            return q, c
    return None, None


@h('/api/question/v1/adopt', auth=True)
def adopt(p, u):
    q, c = comment_of(s(p, 'id'))
    if not c or q.get('Phone') != u['Phone']:
        return err(400, '只能采纳自己问题下的回答')
    c['IsAdopt'] = True
    return ok('已采纳', '已采纳')


@h('/api/question/v1/delcomment', auth=True)
def delcomment(p, u):
    q, c = comment_of(s(p, 'id'))
    if not c or c.get('Phone') != u['Phone']:
        return err(400, '只能删除自己的评论')
    q['Comments'].remove(c)
    return ok('ok', '已删除')


def toggle(key):
    def f(p, u):
        i = s(p, 'id')
        if not find(S['questions'], i):
            return err(404, '问题不存在')
        if i in u[key]:
            u[key].remove(i)
            return ok('0')
        u[key].append(i)
        return ok('1')
    return f


h('/api/question/v1/addfavorite', auth=True)(toggle('qfav'))
h('/api/question/v1/addagree', auth=True)(toggle('qagree'))


@h('/api/question/v1/addquestion', auth=True)
def addquestion(p, u):
    if not s(p, 'title') or not qtype(s(p, 'typeid')):
        return err(400, '请填写标题并选择分类')
    S['questions'].append({'Id': nid(), 'TypeId': s(p, 'typeid'), 'Title': s(p, 'title'), 'Content': s(p, 'content'),
                           'MemberName': u['MemberName'], 'Time': now(), 'Comments': [], 'Phone': u['Phone']})
    return ok('ok', '提问成功')


@h('/api/question/v1/delquestion', auth=True)
def delquestion(p, u):
    q = find(S['questions'], s(p, 'id'))
    if not q or q.get('Phone') != u['Phone']:
        return err(400, '只能删除自己的问题')
    S['questions'].remove(q)
    return ok('ok', '已删除')


h('/api/question/v1/myfavorite', auth=True)(lambda p, u: page([qbean(q, u) for q in S['questions'] if q['Id'] in u['qfav']], p))


@h('/api/question/v2/mycomment', auth=True)
def mycomment(p, u):  # one row per question I commented on, with only my comments
    out = []
    for q in S['questions']:
        mine = [c for c in q['Comments'] if c.get('Phone') == u['Phone']]
        if mine:
            out.append(dict(qbean(q, u), Comments=[{'Content': c['Content'], 'Time': c['Time'],
                                                     'IsAdopt': bool(c.get('IsAdopt'))} for c in mine]))
    return page(out, p)


# ---- shop ----
def good(g, u=None):
    return dict(g, CoverImg=img('good' + g['Id']), ShowPrice=money(price(g)), TypeName=gtype(g['TypeId']),
                choosenumber=cart_num(u, g['Id']), FreightPrice=0.0, VideoCoverImg=img('goodvideo' + g['Id']) if g.get('VideoUrl') else '', VideoUrl=g.get('VideoUrl', ''),
                BodyImg=img('goodbody' + g['Id']), ShowBannerUrl=[img('good' + g['Id']), img('goodb' + g['Id'])],
                CartTotal=cart_total(u), Type=0, DistNum=0.0)


def gtype(i):
    return next((t['NavName'] for t in D['goodtypes'] if t['Id'] == i), '')


def cart_num(u, i):
    return sum(c['Num'] for c in (u or {}).get('cart', []) if c['GoodId'] == i)


def cart_total(u):
    return sum(c['Num'] for c in (u or {}).get('cart', []))


def groups(u):
    return [{'TypeId': t['Id'], 'TypeName': t['NavName'], 'morenumber': '',
             'GoodsList': [good(g, u) for g in D['goods'] if g['TypeId'] == t['Id']]} for t in D['goodtypes']]


h('/api/goods/v1/shopindex')(lambda p, u: ok({'Navs': D['goodtypes'] + [{'Id': 'myorders', 'NavName': '我的订单'}], 'GoodList': groups(u), 'CartTotal': cart_total(u),
                                              'Banners': banners()}))
h('/api/goods/v1/gettypelist')(lambda p, u: page(groups(u), p))
h('/api/goods/v2/goodlist')(lambda p, u: page([good(g, u) for g in D['goods'] if s(p, 'typeid') in ('', '0', g['TypeId'])
                                               and s(p, 'title') in g['Title']], p,
                                              ExtendedData={'GoodTypes': D['goodtypes'], 'CartTotal': cart_total(u)}))
# old shop: Type 0 books, 1 best sellers, 2 gifts (office goods)
h('/api/goods/v1/goodlist')(lambda p, u: page([good(g, u) for g in sorted(D['goods'], key=lambda g: -g['TotalNum'])
                                               if n(p, 'type') == 1 or g['TypeId'] == ('2' if n(p, 'type') == 2 else '1')], p))


@h('/api/goods/v2/detail', '/api/goods/v1/detail')
def gooddetail(p, u):
    g = find(D['goods'], s(p, 'id'))
    return ok(good(g, u)) if g else err(404, '商品不存在')


def add_cart(u, i, k):
    g = find(D['goods'], i)
    if not g:
        return None, err(404, '商品不存在')
    c = find(u['cart'], i, 'GoodId')
    if not c:
        c = {'CartId': nid(), 'GoodId': i, 'Num': 0, 'Ischeck': True}
        u['cart'].append(c)
    if c['Num'] + k > g['Stock']:
        return None, err(400, '库存不足')
    c['Num'] += k
    return c, None


@h('/api/goods/v1/addcart', auth=True)
def addcart(p, u):
    c, e = add_cart(u, s(p, 'id'), 1)
    return e or ok({'CartId': c['CartId']})


@h('/api/goods/v1/addcartbynum', auth=True)
def addcartbynum(p, u):
    c, e = add_cart(u, s(p, 'id'), max(n(p, 'num', 1), 1))
    return e or ok(True, '已加入购物车')


@h('/api/goods/v1/editcart', auth=True)
def editcart(p, u):
    c = find(u['cart'], s(p, 'id'), 'GoodId') or find(u['cart'], s(p, 'id'), 'CartId')
    if not c:
        return err(404, '购物车中没有该商品')
    c['Num'] -= 1
    if c['Num'] <= 0:
        u['cart'].remove(c)
    return ok(True)


def cart_ids(p, u):
    ids = set(s(p, 'ids', 'id').split(','))
    return [c for c in u['cart'] if c['CartId'] in ids or c['GoodId'] in ids]


@h('/api/goods/v1/cartlist', auth=True)
def cartlist(p, u):
    out = []
    for t in D['goodtypes']:
        its = [dict(good(find(D['goods'], c['GoodId']), u), CartId=c['CartId'], GoodsNum=c['Num'], Num=c['Num'],
                    Ischeck=c['Ischeck']) for c in u['cart'] if find(D['goods'], c['GoodId'])['TypeId'] == t['Id']]
        if its:
            out.append({'TypeId': t['Id'], 'TypeName': t['NavName'], 'GoodsList': its, 'Ischeck': all(x['Ischeck'] for x in its)})
    tot = sum(price(find(D['goods'], c['GoodId'])) * c['Num'] for c in u['cart'] if c['Ischeck'])
    return page(out, p, countprice=money(tot))


@h('/api/goods/v1/delcart', auth=True)
def delcart(p, u):
    for c in cart_ids(p, u):
        u['cart'].remove(c)
    return ok('ok', '已删除')


def check(mode):
    def f(p, u):
        sel = cart_ids(p, u) if mode is None else u['cart']
        for c in sel:
            c['Ischeck'] = (not c['Ischeck']) if mode is None else mode
        return ok(len([c for c in u['cart'] if c['Ischeck']]))
    return f


h('/api/goods/v1/checkall', auth=True)(check(True))
h('/api/goods/v1/uncheckall', auth=True)(check(False))
h('/api/goods/v1/checkgood', auth=True)(check(None))
h('/api/goods/v1/addresslist', auth=True)(lambda p, u: ok(u['addr'][::-1]))


def addr_fields(p):
    d = {'MemberName': s(p, 'membername'), 'Phone': s(p, 'phone'), 'Email': s(p, 'email'), 'FullAddress': s(p, 'fulladdress')}
    return d, (err(400, '请填写收货人、电话和地址') if not (d['MemberName'] and d['Phone'] and d['FullAddress']) else None)


@h('/api/goods/v2/addaddress', auth=True)
def addaddress(p, u):
    d, e = addr_fields(p)
    if e:
        return e
    d['Id'] = nid()
    u['addr'].append(d)
    return ok(d['Id'], '保存成功')


@h('/api/goods/v2/editaddress', auth=True)
def editaddress(p, u):
    a = find(u['addr'], s(p, 'id'))
    d, e = addr_fields(p)
    if not a:
        return err(404, '地址不存在')
    if e:
        return e
    a.update(d)
    return ok('ok', '保存成功')


@h('/api/goods/v1/deladdress', auth=True)
def deladdress(p, u):
    a = find(u['addr'], s(p, 'id'))
    if not a:
        return err(404, '地址不存在')
    u['addr'].remove(a)
    return ok('ok', '已删除')


@h('/api/order/v2/submitorder', auth=True)
def submitorder(p, u):
    a, gs = find(u['addr'], s(p, 'addressid')), p.get('goods') or []
    if isinstance(gs, str):
        try:
            gs = json.loads(gs)
        except ValueError:
            gs = []
    if not a:
        return err(400, '请选择收货地址')
    lines = []
    for x in gs if isinstance(gs, list) else []:
        x = {k.lower(): v for k, v in x.items()}
        g = find(D['goods'], x.get('goodid'))
        if not g or int(x.get('num') or 0) <= 0:
            return err(400, '商品信息有误')
        if int(x['num']) > g['Stock']:
            return err(400, '%s 库存不足' % g['Title'])
        lines.append((g, int(x['num']), str(x.get('cartid', ''))))
    if not lines:
        return err(400, '请选择商品')
    r = pay_order(u, lines[0][0]['Title'] + ('等%d件商品' % len(lines) if len(lines) > 1 else ''),
                  sum(price(g) * k for g, k, _ in lines), 5)
    for g, k, cid in lines:
        u['orders'].append({'Id': nid(), 'Ak': r['Data']['OutTradeNo'], 'GoodId': g['Id'], 'Num': k, 'State': 0,
                            'CreateTime': now(), 'Addr': a})
        u['cart'] = [c for c in u['cart'] if c['CartId'] != cid]
    return r


STATES = {0: '待支付', 1: '待发货', 2: '待收货', 3: '已完成'}


def order(o, full=False):
    g, st = find(D['goods'], o['GoodId']), o['State']
    pay, exp, rec = o.get('PayTime', ''), o.get('ExpressNumber', ''), o.get('ReceiveDate', '')
    d = {'Id': o['Id'], 'Ak': o['Ak'], 'State': st, 'ShowState': STATES[st], 'CreateTime': o['CreateTime'],
         'ShowCreateTime': o['CreateTime'], 'Title': g['Title'], 'GoodTitle': g['Title'], 'CoverImg': img('good' + g['Id']),
         'TypeName': gtype(g['TypeId']), 'ShowPrice': money(price(g) * o['Num']), 'ShowUnivalent': money(price(g)),
         'ShowGoodPrice': money(price(g)), 'Num': o['Num'], 'Count': o['Num'], 'Price': price(g) * o['Num'],
         'GoodPrice': price(g), 'GoodType': 0 if g['TypeId'] == '1' else 1, 'Description': g['Description'],
         'OrderNum': o['Ak'], 'OrderNumer': o['Ak'], 'TradeNum': o.get('TradeNum', ''), 'TradeNumber': o.get('TradeNum', ''),
         'Paytime': pay, 'PayTime': pay, 'ShowPaytime': pay, 'ReceiveName': o['Addr']['MemberName'],
         'ReceivePhone': o['Addr']['Phone'], 'ReceiveAddress': o['Addr']['FullAddress'], 'ExpressNumber': exp,
         'ReceiveDate': rec, 'ShowReceiveDate': rec, 'DeliveryState': max(st - 1, 0), 'ShowDeliveryState': STATES[max(st, 1)],
         'FreightPrice': 0.0, 'CreateDate': o['CreateTime'], 'PayCode': o['Ak']}
    return d


def order_filter(p, o):
    if s(p, 'paystate'):  # old list: PayState 1 = paid orders
        return (o['State'] > 0) == (n(p, 'paystate') == 1)
    return o['State'] > 0 and n(p, 'state') in (0, -1, o['State'])  # State 0 = all paid orders


h('/api/order/v1/orderlist', '/api/member/v1/myorderlist', auth=True)(
    lambda p, u: page([order(o) for o in u['orders'][::-1] if order_filter(p, o)], p))


def my_order(p, u):
    i = s(p, 'id', 'ak')
    return next((o for o in u['orders'] if i in (o['Id'], o['Ak'])), None)


@h('/api/order/v2/detail', auth=True)
def orderdetail(p, u):
    o = my_order(p, u)
    return ok(order(o)) if o else err(404, '订单不存在')


@h('/api/order/v2/confirmorder', '/api/order/v1/confirmorder', auth=True)
def confirmorder(p, u):
    o = my_order(p, u)
    if not o:
        return err(404, '订单不存在')
    if o['State'] != 2:
        return err(400, '订单当前状态不能确认收货')
    o['State'], o['ReceiveDate'] = 3, now()
    return ok(True, '已确认收货')


@h('/api/order/v2/orderdel', '/api/order/v1/orderdel', auth=True)
def orderdel(p, u):
    o = my_order(p, u)
    if not o:
        return err(404, '订单不存在')
    u['orders'] = [x for x in u['orders'] if x['Ak'] != o['Ak']]
    return ok(True, '已删除')


# ---- lawyer coordination ----
def lawyer(x, u):
    return dict(x, HeadImg=x.get('HeadImg') or img('lawyer' + x['Id']), IsSelf=bool(u and x.get('Phone') == u['Phone']),
                AuthPhone=x.get('AuthPhone') or x.get('Phone', ''), VerifyState=1, VerifyMark='', AuthState=1, AuthMark='')


for x in S['lawyers']:  # the directory's seed lawyers are certified members who can sign in
    if x.get('Phone'):
        new_user(x['Phone'], x['MemberName'], x['Company']).update(Id=x['Id'], layer=1, Photo=img('lawyer' + x['Id']))


h('/api/work/v1/layers')(lambda p, u: ok({'Domains': [dict(d, Title=d['Label'], Listtag=[{'Label': c['Label'], 'Value': c['Value']}
                                          for c in d['Children']], Choosechildren={'Label': '', 'Value': ''},
                                          Children=[dict(c, Choose=False) for c in d['Children']]) for d in D['workdomains']],
                                          'MobCitys': D['citys']}))
h('/api/work/v1/msgcount', auth=True)(lambda p, u: ok(sum(1 for m in S['chat'] if m['To'] == u['Id'] and not m['Read'])))


@h('/api/work/v1/getlawyerlist')
def getlawyerlist(p, u):
    city, mn, mx, ds = s(p, 'city'), n(p, 'minyear'), n(p, 'maxyear', 99) or 99, s(p, 'domains')
    lst = [lawyer(x, u) for x in S['lawyers'] if x['City'].startswith(city.replace('全部', '')) and mn <= x['Years'] <= mx
           and (not ds or any(d and d in x['DomainIds'].split(',') for d in ds.split(',')))]
    return page(lst, p)


@h('/api/work/v1/checklayerstate', auth=True)
def checklayerstate(p, u):
    if s(p, 'from') == '0':  # 0: my entry in the lawyer directory (0 none, 1 listed)
        return ok(int(any(l.get('Phone') == u['Phone'] for l in S['lawyers'])))
    return ok(u['layer'], ['未认证', '已认证', '律师认证审核中，请耐心等待', '未通过'][u['layer']])


@h('/api/work/v1/layerdetail')
def layerdetail(p, u):
    x = find(S['lawyers'], s(p, 'id'))
    if s(p, 'from') == '2':
        if not u:
            return err(401, '请先登录')
        x = next((l for l in S['lawyers'] if l.get('Phone') == u['Phone']), None) or \
            {'Id': '', 'MemberName': u['MemberName'], 'HeadImg': u['Photo'], 'Years': 0, 'Maxim': '', 'Province': '',
             'City': '', 'Domain': '', 'DomainIds': '', 'Company': u['CompanyName'], 'Honours': '', 'DeputyCases': '',
             'Position': '', 'LicenseNumber': '', 'Phone': u['Phone']}
    return ok(lawyer(x, u)) if x else err(404, '律师不存在')


@h('/api/work/v1/layersubmit', auth=True)
def layersubmit(p, u):
    x = next((l for l in S['lawyers'] if l.get('Phone') == u['Phone']), None)
    if not x:
        x = {'Id': u['Id'], 'Phone': u['Phone'], 'Position': '', 'LicenseNumber': (u['card'] or {}).get('LicenseNumber', ''),
             'DomainIds': ''}
        S['lawyers'].append(x)
    for k in ('MemberName', 'HeadImg', 'Maxim', 'Province', 'City', 'Domain', 'DeputyCases', 'Honours', 'Company'):
        x[k] = s(p, k)
    x['Years'], x['DomainIds'] = n(p, 'years'), s(p, 'domain')
    x['Domain'] = ','.join(c['Label'] for d in D['workdomains'] for c in d['Children'] if c['Value'] in x['DomainIds'].split(','))
    return ok('保存成功', '保存成功')


@h('/api/work/v1/layerauth', auth=True)
def layerauth(p, u):
    need = ('MemberName', 'AuthPhone', 'Company', 'LicenseNumber')
    if not all(s(p, k) for k in need):
        return err(400, '请完整填写认证信息')
    u['card'] = {k: s(p, k) for k in need + ('HeadImg', 'Province', 'City', 'Position', 'LicenseUrl', 'Domain')}
    u['layer'] = 2  # under review until the back office approves
    return ok('ok', '提交成功')


def chat_of(u):
    return [m for m in S['chat'] if u['Id'] in (m['From'], m['To'])]


def member_by_id(i):
    return next((v for v in S['users'].values() if v['Id'] == i), None)


def peer(i):
    v = member_by_id(i)
    l = find(S['lawyers'], i)
    if v:
        return v['MemberName'], v['Photo'], v['layer'] == 1
    return (l['MemberName'], img('lawyer' + i), True) if l else ('用户', img('avatar'), False)


@h('/api/work/v1/sessionlist', auth=True)
def sessionlist(p, u):
    out = {}
    for m in chat_of(u):
        o = m['To'] if m['From'] == u['Id'] else m['From']
        nm, hi, lw = peer(o)
        out[o] = {'Id': o, 'ToOrFromUserId': o, 'MemberId': o, 'MemeberName': nm, 'HeadImg': hi, 'IsLawyer': lw,
                  'ToMemberInfo': dict(find(S['lawyers'], o) or {}, HeadImg=hi, MemberName=nm),
                  'Content': m['Content'], 'ShowLastTime': m['Time'], 'LastTime': m['Time'],
                  'MsgType': 0, 'MsgCount': sum(1 for x in chat_of(u) if x['From'] == o and not x['Read'])}
    return page(sorted(out.values(), key=lambda x: x['LastTime'], reverse=True), p)


@h('/api/work/v1/msglist', auth=True)
def msglist(p, u):
    o = s(p, 'tolayerid', 'touserid')
    ms = [m for m in chat_of(u) if o in (m['From'], m['To'])]
    for m in ms:
        if m['To'] == u['Id']:
            m['Read'] = True
    r = page([{'Content': m['Content'], 'HeadImg': peer(m['From'])[1], 'ShowCreateDate': m['Time'],
               'IsSelf': m['From'] == u['Id']} for m in ms[::-1]], p)
    r['Data'].reverse()  # a page reads oldest to newest
    return r


@h('/api/work/v1/sendmsg', auth=True)
def sendmsg(p, u):
    if not s(p, 'touserid') or not s(p, 'content'):
        return err(400, '消息内容不能为空')
    S['chat'].append({'From': u['Id'], 'To': s(p, 'touserid'), 'Content': s(p, 'content'), 'Time': now(), 'Read': False})
    return ok('发送成功')


OTYPES = {0: '案件协作', 1: '异地查档', 2: '案件代理'}


CSTATES = {1: '进行中', 2: '应征满', 3: '已完成', 4: '已撤单'}  # 1 open, 2 taken by a lawyer, 3 done, 4 withdrawn


def case(c, u):
    me = bool(u and c['MemberId'] == u['Id'])
    d = dict(c, ShowOrderType=OTYPES.get(c['OrderType'], ''), OrderCaseType=c.get('CaseType') or c.get('CollType') or c.get('ArchivesType'),
             ShowCreateDate=c['CreateDate'], IsSelf=me, IsConscripted=bool(u and u['Id'] in takers(c)),
             IsCancel=bool(u and u['Id'] in c.get('Losers', [])), ShowState=CSTATES[c['State']],
             OrderState=CSTATES[c['State']], Tip='协查代'[c['OrderType']], HeadImg=img('lawyer' + c['MemberId']))
    d.pop('Takers', None)
    d.pop('Losers', None)
    return d


def takers(c):  # the lawyer who has the order, then those the owner changed away from
    return c.get('Takers', []) + c.get('Losers', [])


MYTABS, TAKETABS = {'1': (1,), '2': (2,), '3': (3, 4)}, {'0': (1, 2), '1': (3, 4)}  # the order list's tabs


@h('/api/work/v1/caselist')
def caselist(p, u):
    mine = s(p, 'from') == '1' and u
    lst = [case(c, u) for c in S['cases'][::-1] if c['City'].startswith(s(p, 'city').replace('全部', ''))
           and s(p, 'ordertype') in ('', '-1', str(c['OrderType']))
           and (not mine or (c['MemberId'] == u['Id'] and c['State'] in MYTABS.get(s(p, 'state'), CSTATES)))]
    return page(lst, p)


h('/api/work/v1/myconscriptedlist', auth=True)(lambda p, u: page([case(c, u) for c in S['cases'][::-1] if u['Id'] in takers(c)
                                                                   and c['State'] in TAKETABS.get(s(p, 'state'), CSTATES)], p))


@h('/api/work/v1/caseinfo')
def caseinfo(p, u):
    c = find(S['cases'], s(p, 'id'))
    return ok(case(c, u)) if c else err(404, '案件不存在')


@h('/api/work/v1/conscript', auth=True)
def conscript(p, u):
    c = find(S['cases'], s(p, 'id'))
    if not c:
        return err(404, '案件不存在')
    if u['layer'] != 1:
        return err(400, '请先完成律师认证')
    if c['MemberId'] == u['Id']:
        return err(400, '不能接自己发布的订单')
    if c['State'] != 1 or u['Id'] in takers(c):
        return err(400, '该订单已不能接单')
    c['Takers'], c['State'] = [u['Id']], 2
    return ok(True, '接单成功')


@h('/api/work/v1/conscriptedlist', auth=True)
def conscriptedlist(p, u):
    c = find(S['cases'], s(p, 'id'))
    if not c:
        return err(404, '案件不存在')
    ls = [dict(MemberId=i, MemberName=peer(i)[0], HeadImg=peer(i)[1], IsLose=i in c.get('Losers', []),
               Domain=(find(S['lawyers'], i) or {}).get('Domain', '')) for i in takers(c)]
    return ok({'Layers': ls, 'CancelCount': len(c.get('Losers', []))})


@h('/api/work/v1/updateorderstate', auth=True)
def updateorderstate(p, u):
    c = find(S['cases'], s(p, 'id'))
    if not c or c['MemberId'] != u['Id']:
        return err(404, '订单不存在')
    st, now_st = n(p, 'state', -1), c['State']
    if st == 0 and now_st == 2 and not c.get('Losers'):  # change the lawyer, once per order
        c['Losers'], c['Takers'], c['State'] = c['Takers'], [], 1
        return ok(True, '已更换，订单重新开放接单')
    if st == 3 and now_st == 2:
        c['State'] = 3
        return ok(True, '订单已完成')
    if st == 4 and now_st in (1, 2):
        if not s(p, 'mark'):
            return err(400, '请选择或填写撤单原因')
        c['State'], c['Mark'] = 4, s(p, 'mark')
        return ok(True, '撤单成功')
    return err(400, '当前订单不能' + {0: '更换律师', 3: '完成', 4: '撤单'}.get(st, '改为该状态'))


h('/api/work/v1/getoption')(lambda p, u: ok([dict(x, Lable=x['Label']) for x in D['options'].get(s(p, 'from'), [])]))


@h('/api/work/v1/submitorder', auth=True)
def worksubmit(p, u):
    if not all(s(p, k) for k in ('City', 'OrderType', 'Content', 'ContactMember', 'ContactPhone')):
        return err(400, '请完整填写信息')
    c = {'Id': nid(), 'MemberId': u['Id'], 'State': 1, 'CreateDate': now('%Y-%m-%d'), 'OrderType': n(p, 'ordertype'),
         'TargetPrice': float(s(p, 'targetprice') or 0), 'CasePrice': float(s(p, 'caseprice') or 0)}
    for k in ('Province', 'City', 'ArchivesType', 'NowFiles', 'Content', 'ContactMember', 'ContactPhone', 'CollType', 'CaseType'):
        c[k] = s(p, k)
    S['cases'].append(c)
    return ok(True, '发布成功')


# ---- certificates / talent ----
h('/api/cert/v1/childs')(lambda p, u: ok(next((c['Childs'] for c in D['certs'] if c['Id'] == s(p, 'id')), [])))
h('/api/cert/v1/videos')(lambda p, u: ok([dict(v, Vid='vid' + v['Id'], ImgUrl=img('cv' + v['Id']), DetailImgUrl=img('cvd' + v['Id']))
                                          for v in D['certvideos'] if v['CertId'] == s(p, 'id')]))
T = D['talent']


def person(x):
    return dict(x, ImgUrl=img('person' + x['Id']), Link='/page/person' + x['Id'])


h('/api/talent/v1/certtype')(lambda p, u: ok(T['types']))
h('/api/talent/v1/main')(lambda p, u: ok({'Banners': [person(b) for b in T['users']], 'Notice': person(T['notices'][0]),
                                          'Certs': [person(c) for c in T['types']], 'Users': [person(x) for x in T['users']]}))
h('/api/talent/v1/getlist')(lambda p, u: page([person(x) for x in T['users'] if s(p, 'certid') in ('', '0', x['CertId'])], p))
h('/api/talent/v1/notices')(lambda p, u: page([person(x) for x in T['notices']], p))


@h('/api/talent/v1/noticedetail')
def noticedetail(p, u):
    x = find(T['notices'], s(p, 'id'))
    return ok(dict(person(x), ImgPath=img('notice' + x['Id']))) if x else err(404, '通知不存在')


@h('/api/talent/v1/submit')
def talentsubmit(p, u):
    if not s(p, 'name') or len(s(p, 'phone')) != 11 or not find(T['types'], s(p, 'certid')):
        return err(400, '请填写姓名、手机号并选择认证类型')
    S['talent'].append({'Name': s(p, 'name'), 'Phone': s(p, 'phone'), 'CertId': s(p, 'certid'), 'Time': now()})
    return ok(None, '提交成功', Date=True)


# ---- uploads, images, pages ----
def png(name):
    c = hashlib.md5(name.encode()).digest()[:3]
    raw = b''.join(b'\x00' + bytes(c) * 32 for _ in range(32))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 32, 32, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')


def upload(ctype, body):
    msg = email.message_from_bytes(b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + body)
    out = []
    for part in msg.walk() if msg.is_multipart() else []:
        fn = part.get_filename()
        if fn:
            k = uuid.uuid4().hex[:12] + os.path.splitext(fn)[1][:8]
            FILES[k] = (part.get_content_type(), part.get_payload(decode=True) or b'')
            out.append({'Path': '/files/' + k})
    return {'Type': 1, 'Message': '上传成功', 'Resultdata': out} if out else {'Type': 0, 'Message': '没有文件', 'Resultdata': []}


def absolute(o, base):
    if isinstance(o, dict):
        return {k: absolute(v, base) for k, v in o.items()}
    if isinstance(o, list):
        return [absolute(v, base) for v in o]
    if isinstance(o, str) and o[:5] in ('/img/', '/file', '/page'):
        return base + o
    return o


def parse_qs(q):
    p = {}
    for kv in q.split('&'):
        if kv:
            k, _, v = kv.partition('=')
            p[unquote_plus(k).strip().lower()] = unquote_plus(v)
    return p


class H(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, *a):
        pass

    def send(self, code, body, ctype='application/json; charset=utf-8'):
        if isinstance(body, (dict, list)):
            body = json.dumps(absolute(body, 'http://' + (self.headers.get('Host') or '127.0.0.1')),
                              ensure_ascii=False).encode()
        elif isinstance(body, str):
            body = body.encode()
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)

    def do_GET(self):
        self.handle_any(b'')

    do_HEAD = do_GET

    def do_POST(self):
        self.handle_any(self.rfile.read(int(self.headers.get('Content-Length') or 0)))

    def handle_any(self, body):
        u = urlsplit(self.path)
        path = unquote_plus(u.path).strip().lower().rstrip('/')
        ctype = self.headers.get('Content-Type') or ''
        if path.startswith('/img/') or path[-4:] in ('.png', '.jpg') and not path.startswith('/files/'):
            return self.send(200, png(path), 'image/png')
        if path.startswith('/files/'):
            f = FILES.get(unquote_plus(u.path).strip()[7:])
            return self.send(200, f[1], f[0]) if f else self.send(404, err(404, '文件不存在'))
        if path.endswith('/upload/multiplefile'):
            with LOCK:
                return self.send(200, upload(ctype, body))
        if path.startswith('/page') or path.endswith('.html'):
            return self.send(200, '<html><body><h3>云课堂</h3><p>%s</p></body></html>' % path, 'text/html; charset=utf-8')
        if path == '/ceshi/tree.json':  # question types, each with its questions
            return self.send(200, [{'Id': t['Value'], 'Name': t['Label'], 'Childs': [
                {'Id': q['Id'], 'Name': q['Title']} for q in S['questions'] if q['TypeId'] == t['Value']]} for t in D['qtypes']])
        if path == '/ceshi/contents.json':  # each question under its type, with its answers
            return self.send(200, [{'Id': q['TypeId'], 'Name': qtype(q['TypeId']), 'ChildId': q['Id'], 'ChildName': q['Title'],
                                    'Contents': [{'Id': c['Id'], 'Content': c['Content']} for c in q.get('Comments', [])]}
                                   for q in S['questions']])
        r = R.get(path)
        if not r:
            return self.send(404, err(404, '接口不存在'))
        p = parse_qs(u.query)
        if body:
            try:
                if 'json' in ctype or body[:1] == b'{':
                    j = json.loads(body.decode('utf-8'))
                    p.update({str(k).strip().lower(): v for k, v in (j.items() if isinstance(j, dict) else [])})
                else:
                    p.update(parse_qs(body.decode('utf-8')))
            except ValueError:
                return self.send(400, err(400, '请求格式错误'))
        with LOCK:
            user = S['users'].get(S['tokens'].get((self.headers.get('Token') or '').strip(), ''))
            if r[1] and not user:
                return self.send(200, err(401, '请先登录'))
            try:
                out = r[0](p, user)
            except Exception as e:
                print('error in %s: %r' % (path, e), file=sys.stderr, flush=True)
                out = err(500, '服务器错误')
            save()
        self.send(200, out)


def save():
    if DATA[0]:
        with open(DATA[0] + '.tmp', 'w', encoding='utf-8') as f:
            json.dump(S, f, ensure_ascii=False)
        os.replace(DATA[0] + '.tmp', DATA[0])


def stop(*a):
    raise KeyboardInterrupt


def main():
    a = argparse.ArgumentParser()
    a.add_argument('--port', type=int, default=8765)
    a.add_argument('--data', help='file to keep state in between runs')
    o = a.parse_args()
    DATA[0] = o.data
    if o.data and os.path.exists(o.data):
        S.update(json.load(open(o.data, encoding='utf-8')))
    srv = ThreadingHTTPServer(('127.0.0.1', o.port), H)
    srv.daemon_threads = True
    signal.signal(signal.SIGTERM, stop)
    print('listening on http://127.0.0.1:%d' % srv.server_address[1], flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    srv.server_close()
    save()


if __name__ == '__main__':
    main()
